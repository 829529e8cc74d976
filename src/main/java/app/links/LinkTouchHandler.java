/*
 * Reports presses and releases on link text in a TextView to two callbacks, then hands the touch
 * on to LinkMovementMethod's own handling. On a press it maps the touch point to a character
 * offset in the text layout and passes the buffer and the URL span found there to the press
 * callback. On lift or cancel it passes the buffer to the release callback.
 */
package app.links;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class LinkTouchHandler extends LinkMovementMethod {
    /**
     * Receives the buffer and the span under the finger, only when a press lands on a link.
     */
    public final Function2<Spannable, URLSpan, Unit> onPressedEvent;
    /**
     * Receives the buffer on every lift or cancel, whether or not the press was on a link.
     */
    public final Function1<Spannable, Unit> onReleasedEvent;

    public LinkTouchHandler(Function2<? super Spannable, ? super URLSpan, Unit> onPressedEvent, Function1<? super Spannable, Unit> onReleasedEvent) {
        Intrinsics.checkNotNullParameter(onPressedEvent, "onPressedEvent");
        Intrinsics.checkNotNullParameter(onReleasedEvent, "onReleasedEvent");
        this.onPressedEvent = (Function2<Spannable, URLSpan, Unit>) onPressedEvent;
        this.onReleasedEvent = (Function1<Spannable, Unit>) onReleasedEvent;
    }

    // Returns the URL span under the touch point, or null if there is none
    public final URLSpan findUrlSpan(MotionEvent event, TextView widget, Spannable buffer) {
        // Moves the touch from view coordinates into layout coordinates: padding is removed and
        // scroll is added, so a touch at x=50 with left padding 16 and scrollX 30 maps to 64.
        float x = (event.getX() - widget.getTotalPaddingLeft()) + widget.getScrollX();
        float y = (event.getY() - widget.getTotalPaddingTop()) + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Picks the line at the layout y, then the character offset on that line closest to x.
        int off = layout.getOffsetForHorizontal(layout.getLineForVertical((int) y), x);
        // The empty range off..off returns the spans that cover that single offset.
        URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);
        Intrinsics.checkNotNullExpressionValue(links, "links");
        boolean z = false;
        if (links.length == 0) {
            z = true;
        }
        if (z) {
            return null;
        }
        // Where spans overlap, the first one in the returned array is used.
        return (URLSpan) ArraysKt.first(links);
    }

    @Override // android.text.method.LinkMovementMethod, android.text.method.BaseMovementMethod, android.text.method.MovementMethod
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled;
        try {
            if (event != null && widget != null && buffer != null) {
                int it = event.getAction();
                // The codes are MotionEvent actions: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is
                // ACTION_CANCEL.
                switch (it) {
                    case 0:
                        URLSpan link = findUrlSpan(event, widget, buffer);
                        if (link != null) {
                            this.onPressedEvent.invoke(buffer, link);
                            break;
                        }
                        break;
                    case 1:
                    case 3:
                        this.onReleasedEvent.invoke(buffer);
                        break;
                }
            }
            // Runs after the callbacks, and also when any argument is null, so the standard link
            // click and selection behaviour still happens.
            handled = super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
            // Any failure while handling the touch is reported as handled
            handled = true;
        }
        return handled;
    }
}
