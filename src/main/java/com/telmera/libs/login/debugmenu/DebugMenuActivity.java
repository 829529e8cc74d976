/*
 * Debug screen that lets a developer switch the API server, flip a feature through the presenter,
 * or force a crash. onCreate builds a ModuleRegistrationPresenter from a login interactor and the
 * shared login view, then sets up the toolbar and click handlers. Every view lookup goes through a
 * small cache keyed by id. Picking a server in the dialog tells the presenter which mode to use,
 * dismisses the dialog and then ends the process.
 */
package com.telmera.libs.login.debugmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.debug.DebugHelperHolder;
import login.Layouts;
import app.debug.LoginModule;
import app.debug.LoginView;
import app.debug.ResourceIds;
import login.ViewIds;

import presentation.ModuleRegistration;
import presentation.ModuleRegistrationPresenter;

import environment.ServerMode;

import domain.LoginInteractor;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DebugMenuActivity extends AppCompatActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Filled lazily by findCachedView; a LinkedHashMap keeps entries in the order the ids were
     * first found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set in onCreate and read by every click handler and by updateSelectedServer, so none of them
     * may run before onCreate.
     */
    public ModuleRegistration presenter;

    // Deliberately crashes the app
    public static final void triggerCrash(View v) {
        // Integer division by zero throws ArithmeticException on the UI thread, which ends the app
        // when nothing catches it.
        int result = 10 / 0;
    }

    public static final void onFeatureToggleClick(DebugMenuActivity this$0, View v) {
        this$0.presenter.toggleFeature();
    }

    public static final void onServerContainerClick(DebugMenuActivity this$0, View v) {
        this$0.showServerPicker();
    }

    public static final void onServerItemClick(DebugMenuActivity this$0, DialogInterface dialog, int which) {
        this$0.onServerSelected(which, dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_debug_menu);
        Context applicationContext = getApplicationContext();
        LoginInteractor interactor = new LoginModule(applicationContext).createLoginInteractor();
        LoginView view = DebugHelperHolder.INSTANCE.getLoginView();
        // The presenter must exist before setupListeners, because updateSelectedServer reads the
        // chosen server from it.
        this.presenter = new ModuleRegistrationPresenter(interactor, view);
        setupToolbar();
        setupListeners();
        setupCrashButton();
        setupFeatureToggle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in setupToolbar, acts as back; the event is still passed
        // on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = findViewById(id);
            // A lookup that finds nothing is not cached, so a later call for the same id tries
            // findViewById again.
            if (view2 == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view2);
            view = view2;
        }
        return view;
    }

    public final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        setTitle(ResourceIds.debug_menu_title);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public final void setupListeners() {
        // Shows the current server in the text view before the container becomes clickable.
        updateSelectedServer();
        ((LinearLayout) findCachedView(ViewIds.serverContainer)).setOnClickListener(v -> onServerContainerClick(this, v));
    }

    public final void setupCrashButton() {
        Button crashButton = (Button) findCachedView(ViewIds.crash_button);
        crashButton.setOnClickListener(v -> triggerCrash(v));
    }

    public final void setupFeatureToggle() {
        Button toggleButton = (Button) findCachedView(ViewIds.feature_toggle_button);
        toggleButton.setOnClickListener(v -> onFeatureToggleClick(this, v));
    }

    public final void updateSelectedServer() {
        TextView selectedServer = (TextView) findCachedView(ViewIds.selected_server);
        selectedServer.setText(this.presenter.selectedServer());
    }

    public final void showServerPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] serverNames = this.presenter.serverNames();
        // Index of the currently selected server, -1 if none matches
        int selectedIndex = -1;
        for (int i = 0; i < serverNames.length; i++) {
            // Intrinsics.areEqual compares null-safely; the first name equal to the presenter's
            // selected server wins, and -1 leaves no item checked in the dialog.
            if (Intrinsics.areEqual(this.presenter.selectedServer(), serverNames[i])) {
                selectedIndex = i;
                break;
            }
        }
        // Each tap goes to onServerSelected with the tapped list index.
        builder.setSingleChoiceItems((CharSequence[]) serverNames, selectedIndex, (dialog, which) -> onServerItemClick(this, dialog, which));
        builder.setNegativeButton(getString(ResourceIds.cancel), null);
        builder.setTitle(getString(ResourceIds.select_api_server));
        builder.show();
    }

    public final void onServerSelected(int which, DialogInterface dialog) {
        // Index 0 maps to AUTO_PROD and index 1 to AUTO_STAGING, both through the
        // default-arguments helper, whose flag 2 makes it use the declared default index instead
        // of the 0 passed. Any other index, say 3, calls selectServer(SPECIFIC, 3) with that list
        // position.
        if (which == 0) {
            ModuleRegistration.DefaultImpls.selectServer$default(this.presenter, ServerMode.AUTO_PROD, 0, 2, null);
        } else if (which != 1) {
            this.presenter.selectServer(ServerMode.SPECIFIC, which);
        } else {
            ModuleRegistration.DefaultImpls.selectServer$default(this.presenter, ServerMode.AUTO_STAGING, 0, 2, null);
        }
        // The dialog is dismissed before exitApp, which waits and then ends the process.
        dialog.dismiss();
        exitApp();
    }

    // Exits the process after a short delay
    public final void exitApp() {
        try {
            // Waits 500 ms on the calling thread before exiting; an interrupt cuts the wait short
            // and restores the thread's interrupt flag.
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.exit(0);
        // System.exit does not return normally, so this throw only gives the method an explicit
        // end.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
