/*
 * Wraps one RelativeLayout whose own width and height both equal containerSize, wrap_content by
 * default. Chainable calls add children, placement rules, padding and an id.
 */
package app.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telmera.fsdapp.R

@Suppress("TooManyFunctions")
internal class RelativeLayoutBuilder(
    private val context: Context,
    containerSize: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    val layout = RelativeLayout(context).apply {
        layoutParams = RelativeLayout.LayoutParams(containerSize, containerSize)
    }

    fun addViews(vararg childViews: View) = apply {
        childViews.forEach(::addView)
    }

    /**
     * Each pair is a verb and a subject, for example (RelativeLayout.BELOW, anchorId). They go on
     * the layout's own params, so they place the layout inside a RelativeLayout parent, not its
     * children.
     */
    fun addRules(vararg rules: Pair<Int, Int>) = apply {
        rules.forEach { (verb, subject) ->
            (layout.layoutParams as RelativeLayout.LayoutParams).run {
                addRule(verb, subject)
            }
        }
    }

    /**
     * Applies the same padding to all four sides, by default the fsd_medium_padding dimension in
     * pixels.
     */
    fun setPadding(
        padding: Int = context.resources.getDimensionPixelSize(
            R.dimen.fsd_medium_padding,
        ),
    ) = apply {
        layout.setPadding(padding, padding, padding, padding)
    }

    /**
     * A child keeps its own layout params, or gets default ones from the layout if it has none.
     */
    fun addView(view: View) = apply { layout.addView(view) }

    fun setViewId(id: Int) = apply {
        layout.id = id
    }
}
