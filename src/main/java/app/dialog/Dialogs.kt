package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds, but does not show, an alert from params. A button press runs its callback and then
 * dismisses the dialog, which runs dismissCallback.
 */
fun createDialog(context: Context, params: DialogParams): AlertDialog {
    val builder = AlertDialog.Builder(context)
        .setMessage(params.message)
        .setPositiveButton(params.positiveButtonText) { _, _ -> params.positiveCallback?.invoke() }
        .setOnDismissListener { params.dismissCallback?.invoke() }
    params.title?.let { builder.setTitle(it) }
    if (params.negativeButtonText != 0) {
        builder.setNegativeButton(params.negativeButtonText) { _, _ -> params.negativeCallback?.invoke() }
    }
    return builder.create()
}

fun buildDialog(context: Context, params: DialogParams): AlertDialog = createDialog(context, params)

/**
 * For a dialog the user has to answer (the forced update): the back key and outside touches do not
 * close it, only its buttons do.
 */
fun createCallbackDialog(context: Context, params: DialogParams): AlertDialog =
    createDialog(context, params).apply { setCancelable(false) }
