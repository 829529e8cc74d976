/*
 * Supplies one ViewPager page per slide. instantiateItem inflates the guide layout, fills the
 * image, title and body from the slide's resource ids, adds the view to the container and returns
 * that same view as the page key. destroyItem removes that view, and isViewFromObject matches a
 * view to its key by equality.
 */
package app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import guide.LayoutRes
import guide.ViewIds
import guide.model.Slide

/**
 * Adapter for Guide ViewPager
 */
internal class GuidePagerAdapter(private val context: Context?, private val slides: List<Slide>) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val slide = slides[position]

        // Inflated with attachToRoot false, so the addView below is the only place the page joins
        // the container.
        val contentLayout =
            LayoutInflater.from(context).inflate(LayoutRes.guide_content, container, false) as ViewGroup

        val headerImage = contentLayout.findViewById<ImageView>(ViewIds.header_image)!!
        val bodyText = contentLayout.findViewById<TextView>(ViewIds.body)!!
        val titleText = contentLayout.findViewById<TextView>(ViewIds.title)!!

        // The drawable is resolved through the header view's own context, not the adapter's
        // context field.
        headerImage.setImageDrawable(ContextCompat.getDrawable(headerImage.context, slide.image))
        bodyText.text = context?.getText(slide.body)
        titleText.text = context?.getText(slide.title)

        container.addView(contentLayout)

        return contentLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount() = slides.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Holds because instantiateItem returns the inflated view itself as the key.
        return view == obj
    }
}
