/*
 * Shows a full-width offline notice dialog at the top of the screen, which the user closes with
 * its OK button. Window width, gravity, outside-touch behaviour and status bar colour are applied
 * in each onResume. The entry animation is set once the activity is created. If the host context
 * implements NetworkStateListener, it is held from onAttach to onDestroy and told through
 * onOfflineDialogDismissed when the dialog is dismissed.
 */
package com.telmera.fsdapp.ui.common.offline

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.telmera.fsdapp.R
import kotlinx.android.synthetic.main.offline_hint_first_time.*
import app.network.NetworkStateListener
import app.platform.StatusBarStyler

class OfflineDialogFragment : DialogFragment() {
    companion object {
        fun newInstance() = OfflineDialogFragment()
    }

    /**
     * Stays null when the host context does not implement NetworkStateListener, and then dismissal
     * notifies no one.
     */
    private var callback: NetworkStateListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        offline_hint_ok.setOnClickListener {
            dismisses()
        }
    }

    private fun dismisses() {
        this.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.offline_hint_first_time, container)
    }

    override fun onResume() {
        // Styling is applied before super.onResume on every resume.
        applyWindowStyle()
        super.onResume()
    }

    private fun applyWindowStyle() {
        dialog?.window?.run {
            attributes = attributes.apply {
                // Fills the screen width; the height keeps its existing value.
                width = WindowManager.LayoutParams.MATCH_PARENT
            } as WindowManager.LayoutParams
            setGravity(Gravity.TOP)

            // Taps outside the dialog do not close it.
            dialog!!.setCanceledOnTouchOutside(false)

            // Set status bar color
            this@OfflineDialogFragment.context?.let { StatusBarStyler.instance.applyStatusBarColor(this, it, R.color.offline_status_bar_color) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.offline_dialog_animation
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NetworkStateListener) {
            callback = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether it comes from the OK button or another path.
        callback?.onOfflineDialogDismissed()
    }
}
