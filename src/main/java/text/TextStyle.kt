package text

import android.content.Context
import android.view.Gravity

/**
 * The text of a tooltip: the words, their size in pixels and their gravity.
 */
class TextStyle(val text: CharSequence, val textSizePx: Float, val gravity: Int) {

    class Builder(private val context: Context) {
        private var text: CharSequence = ""
        private var textSizePx = 0f
        private var gravity = Gravity.CENTER

        /** A string resource. */
        fun setText(textRes: Int): Builder = apply { text = context.getText(textRes) }

        /** A dimension resource. */
        fun setTextSize(dimenRes: Int): Builder =
            apply { textSizePx = context.resources.getDimension(dimenRes) }

        fun setGravity(gravity: Int): Builder = apply { this.gravity = gravity }

        fun build(): TextStyle = TextStyle(text, textSizePx, gravity)
    }
}
