/*
 * Creates a single-line TextView, optionally themed by a style resource, with wrap_content
 * RelativeLayout params. Chainable setters add relative-layout rules, margins, an id and text, and
 * callers read textView when finished.
 */
package app.layout

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StyleRes

@Suppress("TooManyFunctions")
internal class TextViewBuilder(private val context: Context, @StyleRes style: Int = 0) {
    /**
     * With one line and END ellipsizing, longer text is cut off and ends with an ellipsis.
     */
    val textView: TextView = createTextView(style).apply {
        layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
    }

    /**
     * Each pair is a verb and an anchor id, for example (RelativeLayout.END_OF, iconId). addRules
     * handles verbs that take no anchor.
     */
    fun addRulePairs(vararg rules: Pair<Int, Int>) = apply {
        rules.forEach { (verb, subject) ->
            (textView.layoutParams as RelativeLayout.LayoutParams).run {
                addRule(verb, subject)
            }
        }
    }

    fun addRules(vararg rules: Int) = apply {
        rules.forEach { rule ->
            (textView.layoutParams as RelativeLayout.LayoutParams).run { addRule(rule) }
        }
    }

    /**
     * Margins work here because RelativeLayout.LayoutParams extends MarginLayoutParams.
     */
    fun setBottomMargin(margin: Int) = apply {
        (textView.layoutParams as RelativeLayout.LayoutParams).run { bottomMargin = margin }
    }

    fun setTopMargin(margin: Int) = apply {
        (textView.layoutParams as RelativeLayout.LayoutParams).run { topMargin = margin }
    }

    /**
     * A style of 0 means no style. Otherwise the four-argument constructor applies the style as
     * defStyleRes, with no attribute set and no default style attribute.
     */
    private fun createTextView(@StyleRes style: Int) =
        if (style == 0) {
            TextView(context)
        } else {
            TextView(context, null, 0, style)
        }

    fun setViewId(id: Int) = apply {
        textView.id = id
    }

    fun setText(text: String) = apply {
        textView.text = text
    }
}
