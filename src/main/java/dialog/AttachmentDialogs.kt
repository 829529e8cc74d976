package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.telmera.fsdapp.R

/**
 * The camera permission was refused for good: the user is told it can be given in the settings.
 */
fun showCameraPermissionDialog(activity: Activity) {
    showMessage(activity, R.string.camera_permission_title, R.string.camera_permission_message)
}

/**
 * Access to the photos was refused for good: the user is told it can be given in the settings.
 */
fun showStoragePermissionDialog(activity: Activity) {
    showMessage(activity, R.string.storage_permission_title, R.string.storage_permission_message)
}

/**
 * Files of the attachments are kept on the device's storage; this says they could not be.
 */
fun showStorageErrorDialog(activity: Activity) {
    showMessage(activity, R.string.storage_error_title, R.string.storage_error_message)
}

private fun showMessage(
    activity: Activity,
    title: Int,
    message: Int,
) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.OK) { dialog, _ -> dialog.dismiss() }
        .show()
}
