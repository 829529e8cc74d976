/*
 * Turns web URLs in a TextView into coloured, underline-free link spans and uses another colour
 * while a link is pressed. resetTextView runs Linkify, then replaces each URL span with a
 * NoUnderlineUrlSpan plus a url_color foreground. It installs a LinkTouchHandler with two
 * callbacks. The first switches the touched span to a plain URLSpan with the pressed colour. The
 * second restores action spans for all current links. The apply methods change the spannable they
 * are given in place and return it.
 */
package app.platform;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telmera.fsdapp.R;

import app.links.LinkTouchHandler;
import app.links.NoUnderlineUrlSpan;
import kotlin.Unit;
import util.media.TextHighlighter;

public final class LinkStyler implements TextHighlighter {
    public final Context context;

    public LinkStyler(Context context) {
        this.context = context;
    }

    @Override
    public void resetTextView(TextView textView) {
        // Linkify adds URLSpans for web addresses in the current text; these are what getUrls
        // returns next.
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        // The text is copied into a new SpannableString so its spans can be swapped before it is
        // set back.
        final Spannable spannable = applyActionSpans(new SpannableString(textView.getText()),
            textView.getUrls());
        textView.setText(spannable);
        textView.setMovementMethod(new LinkTouchHandler(
            (clickedSpannable, urlSpan) -> {
                // Only the touched span switches to the pressed colour; other links keep theirs.
                textView.setText(applyUrlSpans(clickedSpannable, new URLSpan[]{urlSpan}));
                return Unit.INSTANCE;
            },
            (unclickedSpannable) -> {
                // getUrls also returns the NoUnderlineUrlSpan and URLSpan objects now in the text,
                // since both are URLSpans, so every link returns to the normal colour.
                textView.setText(applyActionSpans(unclickedSpannable, textView.getUrls()));
                return Unit.INSTANCE;
            }
        ));
    }

    public Spannable applyUrlSpans(Spannable spannable, URLSpan[] urls) {
        for (URLSpan urlSpan : urls) {
            // Start and end are read before removeSpan, because a detached span no longer has a
            // position.
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            spannable.removeSpan(urlSpan);
            addUrlSpan(
                spannable,
                urlSpan.getURL(),
                start,
                end
            );
        }
        return spannable;
    }

    public void addUrlSpan(Spannable spannable, String url, int start, int end) {
        attachSpan(new URLSpan(url), spannable, start, end);
        // Pressed state: a plain URLSpan plus pressed_state_url_color over the same range.
        applySpan(R.color.pressed_state_url_color, spannable, start, end);
    }

    public Spannable applyActionSpans(Spannable spannable, URLSpan[] urls) {
        for (URLSpan urlSpan : urls) {
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            spannable.removeSpan(urlSpan);
            addActionSpan(
                spannable,
                urlSpan.getURL(),
                start,
                end
            );
        }
        return spannable;
    }

    public void addActionSpan(Spannable spannable, String url, int start, int end) {
        attachSpan(
            new NoUnderlineUrlSpan(url),
            spannable,
            start,
            end
        );

        // Normal state: the underline-free span plus url_color over the same range.
        applySpan(R.color.url_color, spannable, start, end);
    }

    public void attachSpan(URLSpan urlSpan, Spannable spannable, int start, int end) {
        spannable.setSpan(
            urlSpan,
            start,
            end,
            0
        );
    }

    @Override
    public void applySpan(
        int colorStateId,
        Spannable spannable,
        int start,
        int end
    ) {
        spannable.setSpan(
            new ForegroundColorSpan(ContextCompat.getColor(this.context, colorStateId)),
            start,
            end,
            0
        );
    }
}
