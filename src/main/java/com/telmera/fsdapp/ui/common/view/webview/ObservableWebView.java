/*
 * Extends WebView to report, on every scroll change, whether the page can still scroll down,
 * through an optional ScrollListener set with setOnScrollChangeListener. The constructor's context
 * is passed through ContextHelper.resolve, which returns it unchanged.
 */
package com.telmera.fsdapp.ui.common.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableWebView extends WebView {

    public static final ContextHelper helper = new ContextHelper(null);

    public Map<Integer,View> viewCache = new LinkedHashMap();
    /**
     * Null until set; while it is null, scroll changes are not reported.
     */
    public ScrollListener scrollListener;

    public interface ScrollListener {
        void onBottomStateChanged(boolean isBottom);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(ContextHelper.resolve(helper, context), attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs must be non-null, although this check runs after super has already received it.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    // Reports whether the content can no longer scroll down.
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Direction 1 means downward. While more content lies below, the listener gets false; at
        // the bottom it gets true. It is called on every scroll change, even when the value
        // matches the previous call.
        if (canScrollVertically(1)) {
            ScrollListener onScrollChangeListener = getOnScrollChangeListener();
            if (onScrollChangeListener != null) {
                onScrollChangeListener.onBottomStateChanged(false);
                return;
            }
            return;
        }
        ScrollListener onScrollChangeListener2 = getOnScrollChangeListener();
        if (onScrollChangeListener2 != null) {
            onScrollChangeListener2.onBottomStateChanged(true);
        }
    }

    public final ScrollListener getOnScrollChangeListener() {
        return this.scrollListener;
    }

    public final void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public static final class ContextHelper {
        public ContextHelper() {
        }

        public ContextHelper(DefaultConstructorMarker marker) {
            this();
        }

        public static final Context resolve(ContextHelper contextHelper, Context context) {
            return contextHelper.resolveContext(context);
        }

        public final Context resolveContext(Context context) {
            return context;
        }
    }
}
