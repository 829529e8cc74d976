/*
 * Watches layout passes until the view has real dimensions, then joins the activity's two-flag
 * readiness check.
 */
package com.telmera.fsdapp.ui.map.activity

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.constants.ViewIds

/**
 * Waits until the map container has been measured before the work item is focused.
 */
internal class LayoutMeasureListener(
    private val view: View,
    private val activity: FullScreenMapActivity,
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // The listener is removed before the height check, so a zero or missing height here
            // leaves layoutMeasured false.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val height = activity.findViewById<FrameLayout>(ViewIds.mapContainer)?.measuredHeight

            if ((height ?: 0) > 0) {
                // Focus now if onRetry came first; otherwise onRetry calls init after seeing
                // layoutMeasured.
                if (activity.mapReady) {
                    activity.init()
                }
                activity.layoutMeasured = true
            }
        }
    }
}
