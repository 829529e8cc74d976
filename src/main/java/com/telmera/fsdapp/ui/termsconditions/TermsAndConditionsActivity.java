/*
 * Shows a terms page in a web view and lets the user accept it with a checkbox and button, which
 * then start the presenter. The page URL arrives as the "termsURL" intent extra and is read in
 * onCreate before the web view loads it. Scroll events from the web view drive two animators: the
 * accept bar slides out while the user scrolls and slides back in after a debounce, and the web
 * view also slides up when the bottom has been reached. The presenter reports back through the
 * loading, error and empty callbacks. Dismissing the error dialog reloads the same URL.
 */
package com.telmera.fsdapp.ui.termsconditions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;
import com.telmera.fsdapp.ui.common.dialog.FSDSingleActionDialog;
import com.telmera.fsdapp.ui.common.view.webview.ObservableWebView;
import com.telmera.fsdapp.ui.main.activity.MainActivity;

import app.common.Debouncer;
import app.constants.ViewIds;
import app.dialog.DialogDismissListener;
import app.platform.IntentHelper;
import webview.TermsWebViewClient;
import webview.WebViewCallbacks;
import conditions.ConditionsSlideAnimator;
import conditions.SlideAnimator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import screen.contract.ScreenPresenter;
import screen.contract.ScreenView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TermsAndConditionsActivity extends BaseActivity implements
        ScreenView,
        ObservableWebView.ScrollListener,
        WebViewCallbacks,
        DialogDismissListener {

    public static final Companion Companion = new Companion(null);
    /**
     * Resolved from the Koin scope on the first call to getTermsPresenter and then reused; the
     * SYNCHRONIZED mode gives one instance even if the first calls race.
     */
    public final Lazy<Object> termsPresenter
            = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this)
            .get(Reflection.getOrCreateKotlinClass(ScreenPresenter.class), null, null));

    /**
     * Empty until readTermsUrl runs in onCreate, and it stays empty if the intent carries no
     * "termsURL" extra.
     */
    public String termsUrl = "";
    /**
     * One instance is reused for every scroll callback, so each debounce call goes through the
     * same runner.
     */
    public final Debouncer delayedRunner = new Debouncer();

    /**
     * Both animators are created in initAnimations, and onBottomStateChanged throws if a scroll
     * event arrives before that.
     */
    public SlideAnimator slideUpDownAnimation;
    public ConditionsSlideAnimator slideTermsWebViewAnimation;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * This activity is registered for scroll changes, and the terms client gets this activity as
     * its callbacks. The page loads with content access disabled and with the cache bypassed, so
     * each load fetches from the network.
     */
    public final void setupWebView() {
        int webView = ViewIds.webView;
        ((ObservableWebView) findCachedView(webView)).setOnScrollChangeListener(this);
        ((ObservableWebView) findCachedView(webView)).setWebViewClient(new TermsWebViewClient(this));
        ((ObservableWebView) findCachedView(webView)).getSettings().setAllowContentAccess(false);
        ((ObservableWebView) findCachedView(webView)).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((ObservableWebView) findCachedView(webView)).loadUrl(termsUrl);
    }

    @Override
    public void showServerErrorDialog() {
        // The dialog's button reads "try again"; the retry itself happens in onDialogDismissed,
        // which reloads the page.
        FSDSingleActionDialog.Companion companion = FSDSingleActionDialog.Companion;
        String string = getResources().getString(R.string.server_error_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.server_error_title)");
        String string2 = getResources().getString(R.string.server_error_message);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.server_error_message)");
        String string3 = getResources().getString(R.string.btn_try_again);
        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.btn_try_again)");
        companion.newInstance(string, string2, string3)
                .show(getSupportFragmentManager(), "FSDSingleActionDialog");
    }

    @Override
    public void onDialogDismissed(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        ((ObservableWebView) findCachedView(ViewIds.webView)).loadUrl(this.termsUrl);
    }

    @Override
    public void showLoading() {
        View findViewById = findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(findViewById, R.string.no_connection_message, 0);
        snackbar.setTextColor(getColorCompat(R.color.white));
        snackbar.setActionTextColor(getColorCompat(R.color.white));
        // The action only dismisses the snackbar.
        snackbar.setAction(R.string.OK, view -> {
        });
        snackbar.show();
    }

    @Override
    public void onBottomStateChanged(boolean atBottom) {

        SlideAnimator slideAnimator = this.slideUpDownAnimation;
        if (slideAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slideUpDownAnimation");
            slideAnimator = null;
        }
        slideAnimator.slideOut();

        ConditionsSlideAnimator slideWebViewAnimator = this.slideTermsWebViewAnimation;
        if (slideWebViewAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slideTermsConditionsWebViewAnimation");
            slideWebViewAnimator = null;
        }
        slideWebViewAnimator.slideDown();

        // Bring the accept bar back once scrolling has settled.
        delayedRunner.debounce(300L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                SlideAnimator slideAnimator2 = TermsAndConditionsActivity.this.slideUpDownAnimation;
                ConditionsSlideAnimator conditionsSlideAnimator = null;
                if (slideAnimator2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("slideUpDownAnimation");
                    slideAnimator2 = null;
                }
                slideAnimator2.slideIn();
                // atBottom is captured from this call, so the delayed task uses the state of the
                // event that scheduled it.
                if (atBottom) {
                    ConditionsSlideAnimator conditionsSlideAnimator2 = TermsAndConditionsActivity.this.slideTermsWebViewAnimation;
                    if (conditionsSlideAnimator2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("slideTermsConditionsWebViewAnimation");
                    } else {
                        conditionsSlideAnimator = conditionsSlideAnimator2;
                    }
                    conditionsSlideAnimator.slideUp();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setView runs before the URL is read and the views are built, so the presenter has its
        // view before any button can call start.
        super.onCreate(bundle);
        setContentView(R.layout.terms_and_conditions_activity);
        getTermsPresenter().setView(this);
        // The URL must be read before initViews, because setupWebView loads termsUrl at once.
        readTermsUrl();
        initViews();
    }

    @Override
    public void onDestroy() {
        ((ObservableWebView) findCachedView(ViewIds.webView)).setOnScrollChangeListener((ObservableWebView.ScrollListener) null);
        getTermsPresenter().destroy();
        super.onDestroy();
    }

    public final void initViews() {
        // Animators are built before the web view is set up, because registering the scroll
        // listener can lead to onBottomStateChanged, which needs both animators.
        initAnimations();
        setupWebView();
        initListeners();
    }

    public final void initAnimations() {
        // Both animators share the accept-terms container, so the bar's slide and the web view's
        // slide stay matched to the same view.
        this.slideUpDownAnimation = new SlideAnimator((LinearLayout) findCachedView(ViewIds.accept_terms_container), null, 2, null);
        this.slideTermsWebViewAnimation = new ConditionsSlideAnimator((ObservableWebView) findCachedView(ViewIds.webView), (LinearLayout) findCachedView(ViewIds.accept_terms_container));
    }

    public final void initListeners() {
        int i = ViewIds.accept_terms_checkbox;
        ((CheckBox) findCachedView(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ((Button) TermsAndConditionsActivity.this.findCachedView(ViewIds.accept_terms_button)).setEnabled(isChecked);
            }
        });
        int i2 = ViewIds.accept_terms_button;
        ((Button) findCachedView(i2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Accepting only calls the presenter's start; what follows is reported back
                // through the view callbacks.
                TermsAndConditionsActivity.this.getTermsPresenter().start();
            }
        });
    }

    @Override
    public void showLoadingProgress() {
        ((FrameLayout) findCachedView(ViewIds.progress)).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        ((FrameLayout) findCachedView(ViewIds.progress)).setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // Opens the main screen without finishing this activity, so this activity stays in the
        // back stack.
        MainActivity.Companion.start(this);
    }

    public final int getColorCompat(int i) {
        // ContextCompat resolves the color using this activity's theme where the platform supports
        // it.
        return ContextCompat.getColor(this, i);
    }

    public final ScreenPresenter getTermsPresenter() {
        return (ScreenPresenter) this.termsPresenter.getValue();
    }

    public final void readTermsUrl() {
        String stringExtra = getIntent().getStringExtra("termsURL");
        // A missing extra becomes an empty string, so termsUrl is never null when setupWebView
        // loads it.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.termsUrl = stringExtra;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Bundle bundle = new Bundle();
            // The key matches the one readTermsUrl reads, so the URL reaches the new activity
            // through its intent extras.
            bundle.putString("termsURL", url);
            IntentHelper.launchActivity(context, TermsAndConditionsActivity.class, bundle);
        }
    }

    // Looks a view up once and caches it by id.
    public View findCachedView(int viewId) {
        Map<Integer, View> map = this.viewCache;
        View inflate = map.get(Integer.valueOf(viewId));
        // On a miss the view is looked up in the current layout and stored only if found; a null
        // result is returned without being cached.
        if (inflate == null) {
            View findViewById = findViewById(viewId);
            if (findViewById != null) {
                map.put(Integer.valueOf(viewId), findViewById);
                inflate = findViewById;
            } else {
                inflate = null;
            }
        }
        return inflate;
    }
}
