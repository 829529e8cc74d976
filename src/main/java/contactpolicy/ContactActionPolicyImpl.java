package contactpolicy;

import android.content.Context;
import android.content.Intent;

import com.telmera.fsdapp.ui.model.ContactAction;

import app.platform.IntentHelper;

/**
 * Starts the dialer, the messaging app or the mail app through IntentHelper's intents. An
 * exception from startActivity (no app takes the intent) gives false.
 */
public final class ContactActionPolicyImpl implements ContactActionPolicy {

    private final Context context;

    public ContactActionPolicyImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean execute(ContactAction action, String value) {
        Intent intent;
        switch (action) {
            case CALL:
                intent = IntentHelper.createDialIntent(value);
                break;
            case SMS:
                intent = IntentHelper.createSmsIntent(value);
                break;
            default:
                intent = IntentHelper.createEmailIntent(value);
                break;
        }
        return IntentHelper.tryStartActivity(context, intent);
    }
}
