/*
 * A URL span that keeps the usual link styling but draws the text without an underline.
 */
package app.links;

import android.text.TextPaint;
import android.text.style.URLSpan;

import kotlin.jvm.internal.Intrinsics;

public final class NoUnderlineUrlSpan extends URLSpan {
    @Override // android.text.style.URLSpan, android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base call turns the underline on, so it has to run first and the override clears it
        // afterwards.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    public NoUnderlineUrlSpan(String url) {
        super(url);
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
