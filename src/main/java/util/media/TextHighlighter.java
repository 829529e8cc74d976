package util.media;

import android.text.Spannable;
import android.widget.TextView;

/**
 * Makes the web links in a TextView clickable and coloured. Implemented by
 * app.platform.LinkStyler.
 */
public interface TextHighlighter {

    void resetTextView(TextView textView);

    void applySpan(int colorStateId, Spannable spannable, int start, int end);
}
