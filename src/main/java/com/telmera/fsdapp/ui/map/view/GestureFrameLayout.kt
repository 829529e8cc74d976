package com.telmera.fsdapp.ui.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The frame around the map: it lets its gesture detector see every touch on the map (scrolls and
 * double taps that move the camera) and still hands the touch on to the map itself.
 */
class GestureFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var gestureDetector: GestureDetector? = null

    fun setGestureDetector(detector: GestureDetector?) {
        gestureDetector = detector
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
