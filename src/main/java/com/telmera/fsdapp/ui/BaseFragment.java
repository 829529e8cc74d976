/*
 * Base fragment that adds three things: a snackbar helper with an OK action, click tracking
 * through an Analytics instance resolved lazily from Koin, and a view cache that is emptied
 * whenever the view is destroyed.
 */
package com.telmera.fsdapp.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.analytics3.EventType;

import com.google.android.material.snackbar.Snackbar;
import com.telmera.fsdapp.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseFragment extends Fragment {

    /**
     * Returns without showing anything when the fragment has no context or activity, or when the
     * activity has no content view. The duration 0 is Snackbar.LENGTH_LONG, and colorId tints only
     * the action text.
     */
    public final void showSnackbar(int messageId, int colorId) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
        if (view == null) {
            return;
        }

        Snackbar.make(view, getString(messageId), 0)
                .setActionTextColor(ContextCompat.getColor(context, colorId))
                .setAction(getResources().getString(R.string.OK), BaseFragment::onSnackbarAction)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, so viewCache is emptied on every view destruction
        // and not only when the fragment itself goes away.
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public final Analytics getEventTracker() {
        return (Analytics) eventTracker.getValue();
    }

    /**
     * The resource id is turned into its string and recorded as a CLICK event; mask 4 leaves the
     * third argument at its default.
     */
    public final void trackClick(int i) {
        Analytics.DefaultImpls.trackEvent$default(
                getEventTracker(),
                EventType.CLICK,
                getString(i),
                null,
                4,
                null
        );
    }

    /**
     * The handler does nothing: setting an action is what shows the OK button, and Snackbar
     * dismisses itself when that action is clicked.
     */
    public static final void onSnackbarAction(View view) {
    }

    public Map<Integer, View> viewCache;

    public BaseFragment() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * The provider captures this fragment and queries Koin only on the first getEventTracker call.
     */
    private final Lazy eventTracker = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new EventTrackerProvider(this, null, null));
}
