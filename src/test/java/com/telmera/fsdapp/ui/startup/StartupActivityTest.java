package com.telmera.fsdapp.ui.startup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.telmera.vzconboarding.activity.GuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartupActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void newUserIsRoutedFromTheLauncherToTheOnboardingGuide() throws Exception {
        Application app = AppHost.app();
        AppHost.useServer(app, AppHost.server());

        Activity launcher = AppHost.launch(app);
        Activity next = AppHost.follow(app);

        assertEquals(StartupActivity.class, launcher.getClass());
        assertEquals(GuideActivity.class, next.getClass());
    }
}
