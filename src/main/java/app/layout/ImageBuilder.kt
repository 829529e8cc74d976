/*
 * Builds a single ImageView through chained calls. The constructor creates the view with
 * RelativeLayout.LayoutParams of the given pixel size, which defaults to the document extension
 * icon dimensions. Every setter returns the builder, and the caller reads imageView once
 * configuration is done.
 */
package app.layout

import android.content.Context
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.RelativeLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.telmera.fsdapp.R

@Suppress("TooManyFunctions")
internal class ImageBuilder(
    private val context: Context,
    width: Int = context.resolveDimension(R.dimen.document_extension_icon_width),
    height: Int = context.resolveDimension(R.dimen.document_extension_icon_height)
) {
    /**
     * adjustViewBounds is off, so the view keeps the fixed width and height instead of resizing to
     * the drawable's aspect ratio.
     */
    val imageView = ImageView(context).apply {
        adjustViewBounds = false
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        this.layoutParams = layoutParams
    }

    /**
     * The casts here and below depend on layoutParams still being the RelativeLayout.LayoutParams
     * set at construction. If another type replaces them, the cast throws.
     */
    fun addRules(vararg rules: Int) = apply {
        rules.forEach { rule ->
            (imageView.layoutParams as RelativeLayout.LayoutParams).run { addRule(rule) }
        }
    }

    /**
     * rule is the id of the sibling view this image is placed above.
     */
    fun above(rule: Int) = apply {
        (imageView.layoutParams as RelativeLayout.LayoutParams).run { addRule(RelativeLayout.ABOVE, rule) }
    }

    fun setTopMargin(margin: Int) = apply {
        (imageView.layoutParams as RelativeLayout.LayoutParams).run { topMargin = margin }
    }

    fun setImageRes(@DrawableRes id: Int) = apply {
        imageView.setImageResource(id)
    }

    fun setScaleType(type: ScaleType) = apply {
        imageView.scaleType = type
    }

    fun setViewId(id: Int) = apply {
        imageView.id = id
    }

    companion object {
        /**
         * Converts a dimension resource to whole pixels for the current display density.
         */
        private fun Context.resolveDimension(@DimenRes id: Int) = resources.getDimensionPixelSize(id)
    }
}
