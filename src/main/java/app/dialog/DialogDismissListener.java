package app.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The host of a single-action dialog (FSDSingleActionDialog), told when its button is pressed.
 */
public interface DialogDismissListener {

    void onDialogDismissed(DialogFragment dialog);
}
