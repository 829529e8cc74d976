package com.telmera.libs.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.main.activity.MainActivity;
import com.telmera.fsdapp.ui.startup.StartupActivity;
import com.telmera.fsdapp.ui.termsconditions.TermsAndConditionsActivity;
import com.telmera.libs.login.debugmenu.DebugMenuActivity;
import com.telmera.vzconboarding.activity.GuideActivity;

import app.featuretoggle.data.FeatureOverrideStore;
import app.network2.FsdApiProvider;
import app.technician.TechnicianCheckPreference;
import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import loginlib.LoginIds;
import start.AppHost;

/** Onboarding, login and the post-login flow, logout, the session re-check and the debug menu. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theGuideIsPagedThroughToItsFinishButtonWhichOpensLogin() throws Exception {
        Application app = AppHost.start();
        AppHost.launch(app);
        Activity onboarding = AppHost.follow(app);
        assertEquals(GuideActivity.class, onboarding.getClass());
        View finish = onboarding.findViewById(guide.ViewIds.finishButton);
        for (int page = 0; page < 10 && finish.getVisibility() != View.VISIBLE; page++) {
            onboarding.findViewById(guide.ViewIds.next_slide).performClick();
            AppHost.settle();
        }
        finish.performClick();
        AppHost.settle();

        assertEquals(LoginActivity.class, AppHost.follow(app).getClass());
    }

    @Test
    public void theDataFilesUserLogsInToTheMainScreenWithTheirNameAndDeviceRegistered() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");

        assertEquals(MainActivity.class, main.getClass());
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        AppHost.settle();
        assertTrue(AppHost.texts(main).contains("Ben Okafor"));
        assertTrue(AppHost.stub("GET", "/_stub/state", null).contains("\"technicianId\":102"));
    }

    @Test
    public void emptyFieldsAndWrongCredentialsShowTheirErrors() throws Exception {
        Application app = AppHost.start();
        Activity login = AppHost.logIn(app, "", "ben-pass");
        assertEquals("This field is required",
            String.valueOf(((TextInputLayout) login.findViewById(LoginIds.input_layout_username)).getError()));

        ((TextView) login.findViewById(LoginIds.login_username_input)).setText("ben");
        ((TextView) login.findViewById(LoginIds.login_password_input)).setText("not-bens");
        login.findViewById(LoginIds.login_button).performClick();
        AppHost.settle();

        TextView error = login.findViewById(LoginIds.login_error_message);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Wrong username or password", error.getText().toString());
        assertEquals(null, AppHost.follow(app));
    }

    @Test
    public void aUserWhoHasNotAcceptedTheTermsIsShownThemAfterLogin() throws Exception {
        Application app = AppHost.start();

        assertEquals(TermsAndConditionsActivity.class, AppHost.logIn(app, "anna", "anna-pass").getClass());
    }

    @Test
    public void logoutUnregistersTheDeviceAndReturnsToTheStart() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.menu_logout, 0);
        AppHost.settle();

        assertTrue(AppHost.stub("GET", "/_stub/state", null).contains("\"devices\":[]"));
        assertEquals(StartupActivity.class, AppHost.follow(app).getClass());
        assertEquals(LoginActivity.class, AppHost.follow(app).getClass());
    }

    @Test
    public void beforeLoginARequestToAnotherHostThanTheApisGoesOutWithoutAToken() throws Exception {
        AppHost.start();
        // Upload and document addresses that the API hands out may lie on another host.
        String elsewhere = AppHost.serverUrl().replace("127.0.0.1", "localhost") + "/_stub/state";

        assertTrue(KoinJavaComponent.<FsdApiProvider>get(FsdApiProvider.class).getApi().getDynamicUrl(elsewhere).execute().isSuccessful());
    }

    @Test
    public void aSessionTheServerEndedLogsTheUserOutWhenTheAppReturnsOnTheNextDay() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        AppHost.leave();
        AppHost.stub("PUT", "/_stub/users/ben/password", "{\"password\":\"changed\"}");
        // The next day: the check saved at login is due.
        new TechnicianCheckPreference(app).setTechnicianCheck(0L);
        AppHost.comeBack();

        Activity next = AppHost.follow(app);
        while (next != null && next.getClass() != LoginActivity.class) {
            next = AppHost.follow(app);
        }
        assertEquals(LoginActivity.class, next.getClass());
        // The session checker ran and set its next check.
        assertTrue(new TechnicianCheckPreference(app).getTechnicianCheck() > System.currentTimeMillis());
    }

    @Test
    public void withTheEnvironmentSelectorOverriddenOnTheLogoOpensTheDebugMenuWithTheServerInUse() throws Exception {
        Application app = AppHost.start();
        new FeatureOverrideStore(app).setOverride(Feature.ENV_SELECTOR, true);
        Activity login = AppHost.loginScreen(app);

        login.findViewById(LoginIds.login_logo).performClick();
        Activity debug = AppHost.follow(app);

        assertEquals(DebugMenuActivity.class, debug.getClass());
        assertTrue(AppHost.texts(debug).contains(AppHost.serverUrl() + "/"));
    }
}
