/*
 * A ViewPager whose two touch entry points share one guard and one fallback. With no child views,
 * both return false before reaching ViewPager, so an empty pager neither steals nor consumes
 * gestures. An IllegalArgumentException raised inside ViewPager's handling is logged at debug
 * level under the tag "FsdViewPager" and turned into a false result.
 */
package com.telmera.fsdapp.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.logging.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Custom ViewPager implementation that ignores touch events while it has no children
 * and swallows IllegalArgumentException thrown during touch handling.
 */
public final class FsdViewPager extends ViewPager {
    public static final FsdViewPagerCompanion companion = new FsdViewPagerCompanion(null);
    public Map<Integer, View> viewCache;

    public FsdViewPager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
    }

    public FsdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        int childCount = getChildCount();
        // Returning here skips super entirely, so ViewPager's drag state is never touched while
        // there are no pages.
        if (childCount == 0) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.INSTANCE.d("FsdViewPager", e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        int childCount = getChildCount();
        // The result stays false when super throws. For ACTION_DOWN, Android then stops delivering
        // the rest of that gesture to this view.
        boolean z = false;
        if (childCount == 0) {
            return false;
        }
        try {
            z = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.INSTANCE.d("FsdViewPager", e);
        }
        return z;
    }

    public static final class FsdViewPagerCompanion {
        public FsdViewPagerCompanion() {
        }

        public FsdViewPagerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
