/*
 * Shows update prompts on behalf of an injected AppUpdatePresenter, which decides what to show and
 * calls back into showEndOfLife or showUpdateAvailable through the AppUpdateView interface.
 * Callers start the screen through Companion.launch, which puts an integer state in the
 * APP_UPDATE_STATUS_EXTRA extra. onCreate attaches the activity to the presenter with that state,
 * onStart asks for a version check, and onNewIntent forwards any later state. The presenter is
 * resolved through Koin on first use and is destroyed together with the activity.
 */
package com.telmera.fsdapp.ui.appupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.appupdate.AppUpdatePresenter;
import app.appupdate.AppUpdateView;
import app.dialog.DialogParams;
import app.dialog.DialogsKt;
import app.platform.PlayStoreLauncher;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppUpdateDialogActivity extends BaseActivity implements AppUpdateView {
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Resolved once, on the first getPresenter call, by UpdatePresenterProvider against this
     * activity's Koin scope; the synchronized mode makes concurrent first calls share one
     * instance.
     */
    public final Lazy presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UpdatePresenterProvider(this, null, null));

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context, int state) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, AppUpdateDialogActivity.class);
            intent.putExtra("APP_UPDATE_STATUS_EXTRA", state);
            // The new-task flag is needed when the context is not an Activity, because an activity
            // started from such a context must begin in a task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent, or one without the extra, yields state 0, the same default that onCreate
        // uses.
        int state = intent != null ? intent.getIntExtra("APP_UPDATE_STATUS_EXTRA", 0) : 0;
        getPresenter().onStateChanged(state);
    }

    public final AppUpdatePresenter getPresenter() {
        return (AppUpdatePresenter) this.presenter.getValue();
    }

    final class OpenStoreAction extends Lambda implements Function0 {
        public OpenStoreAction() {
            super(0);
        }

        public final void openStore() {
            PlayStoreLauncher.openPlayStore(AppUpdateDialogActivity.this);
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            openStore();
            return Unit.INSTANCE;
        }
    }

    /**
     * The force-update dialog gets only the open-store action. That action does not finish the
     * activity, so after the user comes back from the store, onStart runs checkAppVersion again.
     */
    public final AlertDialog buildForceUpdateDialog() {
        Integer title = R.string.mavi_force_update_title;
        String string = getString(R.string.mavi_force_update_description);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mavi_force_update_description)");
        OpenStoreAction action = new OpenStoreAction();
        return DialogsKt.createCallbackDialog(this, new DialogParams(title, string, R.string.mavi_force_update_action, action, 0, null, null, 112, null));
    }

    final class FinishAction extends Lambda implements Function0 {
        public FinishAction() {
            super(0);
        }

        public final void finishActivity() {
            AppUpdateDialogActivity.this.finish();
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            finishActivity();
            return Unit.INSTANCE;
        }
    }

    /**
     * Update opens the store and then finishes this activity, while Cancel only finishes it, so
     * unlike the force-update dialog both buttons end the screen.
     */
    public final AlertDialog buildOptionalUpdateDialog() {
        String string = getString(R.string.mavi_optional_update_description);
        Integer num = R.string.mavi_optional_update_title;
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mavi_…ional_update_description)");

        final class OpenStoreAndFinishAction extends Lambda implements Function0 {
            public OpenStoreAndFinishAction() {
                super(0);
            }

            public final void openStoreAndFinish() {
                PlayStoreLauncher.openPlayStore(AppUpdateDialogActivity.this);
                AppUpdateDialogActivity.this.finish();
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                openStoreAndFinish();
                return Unit.INSTANCE;
            }
        }

        OpenStoreAndFinishAction updateAction = new OpenStoreAndFinishAction();
        FinishAction cancelAction = new FinishAction();
        return DialogsKt.createDialog(this, new DialogParams(num, string, R.string.mavi_force_update_action, updateAction, R.string.cancel, null, cancelAction, 32, null));
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate always runs before onStart, so the presenter is attached with the launch state
        // before checkAppVersion is called; a missing extra gives state 0.
        getPresenter().attach(this, getIntent().getIntExtra("APP_UPDATE_STATUS_EXTRA", 0));
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Paired with attach in onCreate, so the presenter is released when the activity goes
        // away.
        getPresenter().destroy();
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so each return to the foreground triggers a
        // fresh version check.
        getPresenter().checkAppVersion();
    }

    @Override // app.appupdate.AppUpdateView
    public void showEndOfLife() {
        // A new dialog is built for every call, and no reference to it is kept.
        buildForceUpdateDialog().show();
    }

    @Override // app.appupdate.AppUpdateView
    public void showUpdateAvailable() {
        buildOptionalUpdateDialog().show();
    }
}
