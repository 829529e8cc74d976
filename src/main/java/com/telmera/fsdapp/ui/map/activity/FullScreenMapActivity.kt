/*
 * Shows one visit on a full-screen map and focuses the map on it once two events have both
 * happened: the map container gets a non-zero measured size, and onRetry fires. Each event sets
 * its own flag and calls init only if the other flag is already set, so focusing works in either
 * order. Contact methods picked on the map open a call dialog, and onMapNotified closes the
 * screen.
 */
package com.telmera.fsdapp.ui.map.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.constants.ViewIds
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.BaseActivity
import com.telmera.fsdapp.ui.call.fragment.MultiTypeCallDialogFragment
import com.telmera.fsdapp.ui.map.fragment.MapContainerFragment
import com.telmera.fsdapp.ui.model.BaseWorkUiModel
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import com.telmera.fsdapp.ui.model.VisitUiModel
import maplisteners.CardListener
import maplisteners.MapListener
import contactlisteners.ContactMethodHost

/**
 * A full screen map activity that shows the location of a work item.
 */
class FullScreenMapActivity : BaseActivity(), CardListener, MapListener, ContactMethodHost {

    /**
     * LayoutMeasureListener sets this once the container has a non-zero height, and onRetry reads
     * it to decide whether init can run now.
     */
    internal var layoutMeasured: Boolean = false
    internal var mapReady: Boolean = false

    companion object Launcher {
        private const val WORK_UI_MODEL_EXTRA = "visit_extra"
        private const val WORK_UI_MODEL_BUNDLE = "visit_bundle"
        private const val DIALOG_FRAGMENT_TAG = "CallDialogFragment"

        /**
         * The visit is nested in a Bundle under its own key, which matches the two-step lookup in
         * onCreate; with a null context nothing is launched.
         */
        fun start(context: Context?, visit: VisitUiModel) {
            val intent =
                Intent(context, FullScreenMapActivity::class.java).apply {
                    putExtra(
                        WORK_UI_MODEL_BUNDLE,
                        Bundle().apply { putParcelable(WORK_UI_MODEL_EXTRA, visit) })
                }

            context?.startActivity(intent)
        }
    }

    private lateinit var workUiModel: BaseWorkUiModel
    private var mapFragment: MapContainerFragment? = null

    override fun onMapNotified() {
        finish()
    }

    override fun onContactMethodsSelected(contactMethods: ArrayList<ContactMethodUiModel>) {
        MultiTypeCallDialogFragment.newInstance(contactMethods)
            .show(supportFragmentManager, DIALOG_FRAGMENT_TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.full_screen_map_activity)
        setupLayoutListener()
        // Throws if the activity was started without the bundled visit, so launch it through
        // start.
        workUiModel =
            intent.getBundleExtra(WORK_UI_MODEL_BUNDLE)?.getParcelable<VisitUiModel>(WORK_UI_MODEL_EXTRA)!!
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as MapContainerFragment
        mapFragment?.setCardListener(this)
        mapFragment?.setMapListener(this)
    }

    /**
     * If layout is already measured, focus now; otherwise the layout listener calls init once it
     * sees mapReady.
     */
    override fun onRetry() {
        if (layoutMeasured) {
            init()
        }
        mapReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        mapFragment = null
    }

    private fun setupLayoutListener() {
        val view: FrameLayout? = findViewById(ViewIds.mapContainer)
        view?.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(LayoutMeasureListener(it, this))
        }
    }

    internal fun init() {
        mapFragment?.focusWorkItem(workUiModel)
    }
}
