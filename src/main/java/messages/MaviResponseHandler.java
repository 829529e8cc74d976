package messages;

import android.content.Context;

import com.telmera.mavi.network.MaviResponse;

import mavi.whatsnew.WhatsNewNavigator;

/**
 * Shows what's new in an answer of the version service: its message, when it has one, on the
 * what's-new screen.
 */
public final class MaviResponseHandler {
    private MaviResponseHandler() {
    }

    public static void handle(MaviResponse response, Context context) {
        if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()) {
            WhatsNewNavigator.openWhatsNew(context, response);
        }
    }
}
