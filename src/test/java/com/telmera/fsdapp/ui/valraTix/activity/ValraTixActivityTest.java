package com.telmera.fsdapp.ui.valraTix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.constants.ViewIds;
import app.featuretoggle.data.FeatureOverrideStore;
import loginlib.LoginIds;
import start.AppHost;

/** The feature overrides screen, opened from the debug menu. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ValraTixActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void anOverrideSetOnTheScreenChangesWhatTheAppReads() throws Exception {
        Application app = AppHost.start();
        Activity screen = overridesScreen(app);
        assertTrue(AppHost.featureEnabled(Feature.CONTACT_HISTORY));

        View row = row(screen, Feature.CONTACT_HISTORY);
        ((SwitchCompat) row.findViewById(R.id.toggle)).setChecked(false);
        AppHost.settle();

        assertFalse(AppHost.featureEnabled(Feature.CONTACT_HISTORY));
        assertEquals(View.VISIBLE, row(screen, Feature.CONTACT_HISTORY).findViewById(R.id.overridden_label).getVisibility());
    }

    @Test
    public void theOverriddenMarkDropsOneOverrideAndTheResetButtonDropsThemAll() throws Exception {
        Application app = AppHost.start();
        Activity screen = overridesScreen(app);
        ((SwitchCompat) row(screen, Feature.CONTACT_HISTORY).findViewById(R.id.toggle)).setChecked(false);
        AppHost.settle();
        ((SwitchCompat) row(screen, Feature.VERSION_DEBUG_TEXT).findViewById(R.id.toggle)).setChecked(true);
        AppHost.settle();

        row(screen, Feature.CONTACT_HISTORY).findViewById(R.id.overridden_label).performClick();
        AppHost.settle();
        assertTrue(AppHost.featureEnabled(Feature.CONTACT_HISTORY));
        assertTrue(AppHost.featureEnabled(Feature.VERSION_DEBUG_TEXT));

        screen.findViewById(ViewIds.resetFeatureToggles).performClick();
        AppHost.settle();
        assertFalse(AppHost.featureEnabled(Feature.VERSION_DEBUG_TEXT));
        // The environment selector's override, which opened the debug menu, went too.
        assertFalse(AppHost.featureEnabled(Feature.ENV_SELECTOR));
        assertEquals(View.GONE, row(screen, Feature.VERSION_DEBUG_TEXT).findViewById(R.id.overridden_label).getVisibility());
    }

    /** Login screen → logo (the environment selector overridden on) → debug menu → feature toggles. */
    private static Activity overridesScreen(Application app) throws Exception {
        new FeatureOverrideStore(app).setOverride(Feature.ENV_SELECTOR, true);
        Activity login = AppHost.loginScreen(app);
        login.findViewById(LoginIds.login_logo).performClick();
        Activity debug = AppHost.follow(app);
        debug.findViewById(ViewIds.feature_toggle_button).performClick();
        AppHost.settle();
        Activity screen = AppHost.follow(app);
        assertEquals(ValraTixActivity.class, screen.getClass());
        return screen;
    }

    /** The screen's row of a feature, laid out (the list shows a few rows at a time). */
    private static View row(Activity screen, Feature feature) {
        RecyclerView list = screen.findViewById(ViewIds.featureRecycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.featureName)).getText().toString().equals(feature.getDisplayName())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + feature);
    }
}
