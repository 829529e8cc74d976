package wl;

import android.content.Context;

import java.util.UUID;

/**
 * Gives every position message its own correlation id.
 */
public final class NetworkUtils implements NetworkInfo {
    public final Context context;

    public NetworkUtils(Context context) {
        this.context = context;
    }

    @Override
    public String generateCorrelationId() {
        return UUID.randomUUID().toString();
    }
}
