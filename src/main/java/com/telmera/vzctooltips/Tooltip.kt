package com.telmera.vzctooltips

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import animation.TooltipAnimation
import arrow.ArrowConstraints
import arrow.ArrowOrientation
import text.TextStyle

/**
 * A text bubble with an arrow pointing at a view, shown in a popup window beside it. It goes away
 * when tapped, when the user touches outside it, after its auto-dismiss time, or when its
 * lifecycle owner is destroyed; the dismiss listener is then told.
 */
class Tooltip private constructor(private val builder: Builder) {

    /**
     * Makes the tooltip of one kind; app/ui/tooltip holds the app's.
     */
    abstract class Factory {
        abstract fun create(context: Context, lifecycleOwner: LifecycleOwner): Tooltip
    }

    private val context = builder.context
    private val handler = Handler(Looper.getMainLooper())
    private var popup: PopupWindow? = null
    private var onDismissListener: (() -> Unit)? = null
    private var destroyed = false

    init {
        builder.lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed = true
                handler.removeCallbacksAndMessages(null)
                dismiss()
            }
        })
    }

    val isShowing: Boolean get() = popup?.isShowing == true

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    fun onDismissed(listener: () -> Unit) = setOnDismissListener(listener)

    /**
     * Shows the tooltip at the anchor after the delay, if the anchor is still on screen then.
     */
    fun show(anchor: View, delayMillis: Long) {
        handler.postDelayed({ showNow(anchor) }, delayMillis)
    }

    fun show(anchor: View, delayMillis: Int) = show(anchor, delayMillis.toLong())

    fun showOnButton(anchor: View, delayMillis: Long) = show(anchor, delayMillis)

    fun showOnView(anchor: View, delayMillis: Long) = show(anchor, delayMillis)

    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        popup?.dismiss()
    }

    private fun showNow(anchor: View) {
        if (destroyed || isShowing || anchor.windowToken == null || !anchor.isShown) return
        val width = (anchor.rootView.width * builder.widthRatio).toInt()
        val content = buildContent(width)
        content.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val window = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable)
        window.isOutsideTouchable = builder.dismissWhenTouchOutside
        window.elevation = builder.elevation.toFloat()
        window.setOnDismissListener {
            popup = null
            handler.removeCallbacksAndMessages(null)
            onDismissListener?.invoke()
        }
        if (builder.dismissWhenClicked) content.setOnClickListener { window.dismiss() }
        popup = window
        val height = content.measuredHeight
        val (x, y) = when (builder.arrowOrientation) {
            ArrowOrientation.TOP -> Pair((anchor.width - width) / 2, 0)
            ArrowOrientation.BOTTOM -> Pair((anchor.width - width) / 2, -(anchor.height + height))
            ArrowOrientation.LEFT -> Pair(anchor.width, -(anchor.height + height) / 2)
            ArrowOrientation.RIGHT -> Pair(-width, -(anchor.height + height) / 2)
        }
        window.showAsDropDown(anchor, x, y, Gravity.TOP or Gravity.START)
        if (builder.autoDismissDuration > 0) handler.postDelayed({ dismiss() }, builder.autoDismissDuration)
    }

    private fun buildContent(width: Int): View {
        val background = ContextCompat.getColor(context, builder.backgroundColorRes)
        val text = TextView(context).apply {
            builder.textStyle?.let { style ->
                text = style.text
                gravity = style.gravity
                if (style.textSizePx > 0) setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, style.textSizePx)
            }
            setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom)
            this.background = GradientDrawable().apply {
                setColor(background)
                cornerRadius = builder.cornerRadius * context.resources.displayMetrics.density
            }
        }
        val vertical = builder.arrowOrientation == ArrowOrientation.TOP || builder.arrowOrientation == ArrowOrientation.BOTTOM
        val arrow = ArrowView(context, builder.arrowOrientation, background)
        val arrowParams = if (vertical) LinearLayout.LayoutParams(builder.arrowSize, builder.arrowSize / 2)
        else LinearLayout.LayoutParams(builder.arrowSize / 2, builder.arrowSize)
        // ALIGN_ANCHOR points at the anchor's centre, which the tooltip is centred on.
        val position = if (builder.arrowConstraints == ArrowConstraints.ALIGN_TOOLTIP) builder.arrowPosition else 0.5f
        if (vertical) {
            arrowParams.leftMargin = ((width - builder.arrowSize) * position).toInt().coerceAtLeast(builder.arrowLeftPadding)
        } else {
            arrowParams.topMargin = builder.arrowTopPadding
            arrowParams.gravity = if (builder.arrowConstraints == ArrowConstraints.ALIGN_TOOLTIP) Gravity.TOP else Gravity.CENTER_VERTICAL
        }
        return LinearLayout(context).apply {
            orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            val textParams = if (vertical) LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            else LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            when (builder.arrowOrientation) {
                ArrowOrientation.TOP, ArrowOrientation.LEFT -> {
                    addView(arrow, arrowParams)
                    addView(text, textParams)
                }
                ArrowOrientation.BOTTOM, ArrowOrientation.RIGHT -> {
                    addView(text, textParams)
                    addView(arrow, arrowParams)
                }
            }
        }
    }

    /** A triangle in the bubble's colour, pointing out of the tooltip. */
    private class ArrowView(context: Context, private val orientation: ArrowOrientation, color: Int) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

        override fun onDraw(canvas: Canvas) {
            val w = width.toFloat()
            val h = height.toFloat()
            val path = Path()
            when (orientation) {
                ArrowOrientation.TOP -> { path.moveTo(0f, h); path.lineTo(w / 2, 0f); path.lineTo(w, h) }
                ArrowOrientation.BOTTOM -> { path.moveTo(0f, 0f); path.lineTo(w / 2, h); path.lineTo(w, 0f) }
                ArrowOrientation.LEFT -> { path.moveTo(w, 0f); path.lineTo(0f, h / 2); path.lineTo(w, h) }
                ArrowOrientation.RIGHT -> { path.moveTo(0f, 0f); path.lineTo(w, h / 2); path.lineTo(0f, h) }
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Sizes and paddings are dimension resources, the corner radius is in dp.
     */
    class Builder(val context: Context) {
        internal var widthRatio = 0.6f
        internal var paddingTop = 0
        internal var paddingRight = 0
        internal var paddingBottom = 0
        internal var paddingLeft = 0
        internal var cornerRadius = 0f
        internal var elevation = 0
        internal var textStyle: TextStyle? = null
        internal var arrowPosition = 0.5f
        internal var arrowConstraints = ArrowConstraints.ALIGN_ANCHOR
        internal var arrowOrientation = ArrowOrientation.TOP
        internal var arrowTopPadding = 0
        internal var arrowLeftPadding = 0
        internal var arrowRightPadding = 0
        internal var arrowSize = 0
        internal var backgroundColorRes = android.R.color.black
        internal var animation = TooltipAnimation.NONE
        internal var autoDismissDuration = 0L
        internal var focusable = false
        internal var dismissWhenClicked = true
        internal var dismissWhenTouchOutside = true
        internal var lifecycleOwner: LifecycleOwner? = null

        private fun px(dimenRes: Int) = context.resources.getDimensionPixelSize(dimenRes)

        /** The tooltip's width as a fraction of the screen's. */
        fun setWidthRatio(ratio: Float) = apply { widthRatio = ratio }
        fun setPaddingTop(dimenRes: Int) = apply { paddingTop = px(dimenRes) }
        fun setPaddingRight(dimenRes: Int) = apply { paddingRight = px(dimenRes) }
        fun setPaddingBottom(dimenRes: Int) = apply { paddingBottom = px(dimenRes) }
        fun setPaddingLeft(dimenRes: Int) = apply { paddingLeft = px(dimenRes) }
        fun setCornerRadius(radiusDp: Float) = apply { cornerRadius = radiusDp }
        fun setElevation(elevation: Int) = apply { this.elevation = elevation }
        fun setTextStyle(style: TextStyle) = apply { textStyle = style }
        fun setArrowPosition(position: Float) = apply { arrowPosition = position }
        fun setArrowConstraints(constraints: ArrowConstraints) = apply { arrowConstraints = constraints }
        fun setArrowOrientation(orientation: ArrowOrientation) = apply { arrowOrientation = orientation }
        fun setArrowTopPadding(dimenRes: Int) = apply { arrowTopPadding = px(dimenRes) }
        fun setArrowLeftPadding(dimenRes: Int) = apply { arrowLeftPadding = px(dimenRes) }
        fun setArrowRightPadding(dimenRes: Int) = apply { arrowRightPadding = px(dimenRes) }
        fun setArrowSize(dimenRes: Int) = apply { arrowSize = px(dimenRes) }
        fun setBackgroundColorResource(colorRes: Int) = apply { backgroundColorRes = colorRes }
        fun setAnimation(animation: TooltipAnimation) = apply { this.animation = animation }
        fun setAutoDismissDuration(millis: Long) = apply { autoDismissDuration = millis }
        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun setDismissWhenClicked(dismiss: Boolean) = apply { dismissWhenClicked = dismiss }
        fun setDismissWhenTouchOutside(dismiss: Boolean) = apply { dismissWhenTouchOutside = dismiss }
        fun setLifecycleOwner(owner: LifecycleOwner) = apply { lifecycleOwner = owner }

        fun build(): Tooltip = Tooltip(this)
    }
}
