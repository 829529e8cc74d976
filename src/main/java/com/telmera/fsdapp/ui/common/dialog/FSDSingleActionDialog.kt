/*
 * Shows a modal alert with a title, a message and a single button, all read from the arguments
 * that newInstance writes. The attaching context must implement DialogDismissListener, and tapping
 * the button reports this dialog to it. Back presses and outside touches do not close it. The
 * listener reference is cleared on both dismiss and detach.
 */
package com.telmera.fsdapp.ui.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import app.dialog.DialogDismissListener
import app.logging.Logger
import com.telmera.fsdapp.R

class FSDSingleActionDialog : DialogFragment() {

    private lateinit var title: String
    private lateinit var actionButton: String
    private lateinit var message: String
    private var listener: DialogDismissListener? = null

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        readArguments(arguments)

        // Set first so the builder and the touch-outside flag below both receive false.
        isCancelable = false
        // Building needs an Activity to theme the dialog, so a fragment without one throws here.
        val activity = getActivity() ?: throw IllegalStateException("Activity cannot be null")
        val dialogBuilder =
            AlertDialog.Builder(ContextThemeWrapper(activity, R.style.Genetic_Dialog_Theme))
        dialogBuilder.setCancelable(isCancelable)
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(actionButton) { dialogInterface, which ->
            onActionClicked(dialogInterface, which)
        }
        return dialogBuilder.create().also {
            it.setCanceledOnTouchOutside(isCancelable)
        }
    }

    private fun readArguments(args: Bundle?) {
        // Each key must be present; a null bundle or a missing string makes the cast throw.
        title = args?.get("title") as String
        message = args?.get("message") as String
        actionButton = args?.get("action_button") as String
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Attaching to a context that lacks the interface fails here with a
            // ClassCastException, after the original error is logged.
            listener = context as DialogDismissListener
        } catch (e: ClassCastException) {
            Logger.d("FSDSingleActionDialog", e)
            throw ClassCastException("$context must implement FSDSingleActionDialogListener")
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun onActionClicked(dialogInterface: DialogInterface, which: Int) {
        // Nothing is reported once dismiss or detach has cleared the listener.
        listener?.onDialogDismissed(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    companion object {
        /**
         * newInstance method to create an Instance of [FSDSingleActionDialog]
         * @param title: String - Title of the dialog
         * @param message: String - Message of the dialog
         * @param actionButton: String - Label of the action button
         */
        fun newInstance(
            title: String,
            message: String,
            actionButton: String
        ) = FSDSingleActionDialog().apply {
            // Keys must match those read in readArguments.
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("action_button", actionButton)
            }
        }
    }
}
