/*
 * Shows a download's progress as an icon over a ring background, with a progress bar. Each
 * DownloadState carries an icon drawable, a ring drawable and a visibility value for the bar, and
 * setState applies all three. The view starts in LOADING after inflating its layout. setIdle,
 * setLoading and setDone switch the state, and setDone also fades the whole view to transparent
 * after a delay taken from resources. Child views are looked up once by id and cached.
 */
package com.telmera.fsdapp.ui.attachments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telmera.fsdapp.R;

import app.constants.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressView extends LinearLayout {
    public static final Companion companion = new Companion(null);
    public Map<Integer, View> viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The third value is a platform visibility constant. IDLE uses 4 (View.INVISIBLE), which hides
     * the bar but keeps its space, and LOADING uses 0 (View.VISIBLE).
     */
    public enum DownloadState {
        IDLE(R.drawable.ic_download_arrow, R.drawable.ring_view_grey, 4),
        LOADING(R.drawable.ic_download_arrow, R.drawable.ring_view_grey, 0),
        /**
         * Mask 7 sets bits 1, 2 and 4, so all three zeros are replaced. The result is the icon
         * ic_document_done, the ring ring_view_green and visibility 4 (invisible bar).
         */
        DONE(0, 0, 0, 7, null);
        
        public final int iconRes;
        public final int ringRes;
        public final int progressVisibility;

        private DownloadState(int i, int i2, int i3) {
            this.iconRes = i;
            this.ringRes = i2;
            this.progressVisibility = i3;
        }

        // Set bits of the mask pick the default icon, ring and visibility in place of the given values.
        DownloadState(int i, int i2, int i3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
            this((i4 & 1) != 0 ? R.drawable.ic_document_done : i, (i4 & 2) != 0 ? R.drawable.ring_view_green : i2, (i4 & 4) != 0 ? 4 : i3);
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getProgressVisibility() {
            return this.progressVisibility;
        }

        public final int getRingRes() {
            return this.ringRes;
        }
    }

    /**
     * Applies every part of the state at once. Alpha is not touched, so after setDone's fade the
     * view stays transparent even if another state is set later.
     */
    private final void setState(DownloadState downloadState) {
        setProgressVisibility(downloadState.getProgressVisibility());
        setViewIcon(downloadState.getIconRes());
        setRingDrawable(downloadState.getRingRes());
    }

    /**
     * Delay and duration are read as integer resources and used as milliseconds. The animation
     * only drives alpha to 0, and the view's visibility and layout space are left as they are.
     */
    public final void fadeOutAndHide() {
        animate().alpha(0.0f).setStartDelay((long) getContext().getResources().getInteger(R.integer.download_view_done_animation_delay)).setDuration((long) getContext().getResources().getInteger(R.integer.download_view_done_animation_duration)).start();
    }

    public final void setDone() {
        // The state is applied before the fade starts, so the done icon and green ring show during
        // the delay.
        setState(DownloadState.DONE);
        fadeOutAndHide();
    }

    private final void setProgressVisibility(int i) {
        ((ProgressBar) findViewCached(ViewIds.downloadProgressBar)).setVisibility(i);
    }

    private final void setRingDrawable(int i) {
        findViewCached(ViewIds.downloadRingView).setBackgroundResource(i);
    }

    private final void setViewIcon(int i) {
        ((ImageView) findViewCached(ViewIds.downloadStateIcon)).setImageResource(i);
    }

    /**
     * Same lookup as the other views: only non-null results are cached, and a missing id returns
     * null.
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

    public final void setIdle() {
        setState(DownloadState.IDLE);
    }

    public final void setLoading() {
        setState(DownloadState.LOADING);
    }

    public DownloadProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
        inflateLayout();
        // A freshly built view shows the loading state until setIdle or setDone is called.
        setState(DownloadState.LOADING);
    }

    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.download_progress_view, this);
    }

}
