/*
 * A linear layout that inflates its own child layout when constructed, then shows a plural-aware
 * attachment count and shows or hides a badge chip. Child views are looked up by id once and kept
 * in a map, so repeated calls reuse the same view instance.
 */
package com.telmera.fsdapp.ui.attachments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.telmera.fsdapp.R;

import app.constants.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentWidgetView extends LinearLayout {
    /**
     * Maps a view id to the child found for it. It is filled lazily by findViewCached and is never
     * cleared in this class.
     */
    public Map<Integer, View> viewCache;

    /**
     * getQuantityString picks the plural form from i and also formats i into the text. For
     * example, 1 and 3 can select different plural entries, and each shows its own number.
     */
    public final void setMessage(int i) {
        ((TextView) findViewCached(ViewIds.num_attachments_message)).setText(getResources().getQuantityString(R.plurals.numberOfAttachments, i, Integer.valueOf(i)));
    }

    /**
     * Returns the cached view if there is one. Otherwise it searches this layout's hierarchy and
     * caches only a non-null result, so an id that is not found is searched again on the next call
     * and yields null.
     */
    public View findViewCached(int i) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                viewCache.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public AttachmentWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The cache is created before inflation, and every later lookup depends on the children
        // that inflateLayout attaches.
        this.viewCache = new LinkedHashMap();
        inflateLayout();
    }

    public final void hideBadge() {
        ((Chip) findViewCached(ViewIds.new_attachments_badge)).setVisibility(View.GONE);
    }

    public final void inflateLayout() {
        // Passing this as the root attaches the inflated children directly under this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.attachment_widget_view, this);
    }

    public final void showBadge() {
        ((Chip) findViewCached(ViewIds.new_attachments_badge)).setVisibility(View.VISIBLE);
    }

}
