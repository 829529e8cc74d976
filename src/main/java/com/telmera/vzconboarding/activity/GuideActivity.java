/*
 * Shows a paged guide built from the Guide parcel in the launching intent's "guide" extra, and
 * reports the user's progress through in-process LocalBroadcastManager broadcasts. onCreate sets
 * up the window, inflates the layout and calls initGuide, which either finishes at once when there
 * are no slides or wires the pager, finish button and nav buttons. The pager listener broadcasts
 * each newly selected page and swaps next/skip for the finish button on the last page. Next, skip,
 * finish and back each broadcast an update or result code carrying the current page index. Every
 * view goes through the shared findCachedView cache, so views may only be looked up after
 * setContentView.
 */
package com.telmera.vzconboarding.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.onboarding.GuidePagerAdapter;

import extensions.OnboardingIntentExtras;
import extensions.ViewVisibility;

import guide.AnimRes;
import guide.Guide;
import guide.GuideAction;
import guide.LayoutRes;
import guide.StringRes;
import guide.ViewIds;
import guide.model.Slide;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuideActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Installs the adapter and page listener and reports page 0 by hand, because onPageSelected is
     * not fired for the initial page.
     */
    public final void setupSlides(List<Slide> list) {
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(this, list);
        ViewPager slides_container = (ViewPager) findCachedView(ViewIds.slides_container);
        Intrinsics.checkExpressionValueIsNotNull(slides_container, "slides_container");
        slides_container.setAdapter(guidePagerAdapter);
        ((ViewPager) findCachedView(ViewIds.slides_container)).addOnPageChangeListener(createPageListener(list.size()));
        broadcastScrollPosition(0);
        // Tabs are attached only when there is more than one page; with a single page, mask 3
        // defaults position to 0 and slideCount to 1, so isLastSlide(0, 1) is true and only the
        // finish button shows.
        if (list.size() > 1) {
            ((TabLayout) findCachedView(ViewIds.tab_layout)).setupWithViewPager((ViewPager) findCachedView(ViewIds.slides_container));
        } else {
            updateButtonVisibility$default(this, 0, 0, 3, null);
        }
    }

    /**
     * The last page shows only the finish button; every other page shows next and skip and hides
     * finish. With 3 slides, position 2 gives 2 + 1 == 3, so it counts as last.
     */
    public final void updateButtonVisibility(int position, int slideCount) {
        if (isLastSlide(position, slideCount)) {
            Button button = (Button) findCachedView(ViewIds.next_slide);
            Intrinsics.checkExpressionValueIsNotNull(button, "next_slide");
            ViewVisibility.setInvisible(button, 4);
            Button button2 = (Button) findCachedView(ViewIds.skip_slide);
            Intrinsics.checkExpressionValueIsNotNull(button2, "skip_slide");
            ViewVisibility.setInvisible(button2, 4);
            Button button3 = (Button) findCachedView(ViewIds.finishButton);
            Intrinsics.checkExpressionValueIsNotNull(button3, "finishButton");
            ViewVisibility.setVisible(button3, 0);
            return;
        }
        Button button4 = (Button) findCachedView(ViewIds.finishButton);
        Intrinsics.checkExpressionValueIsNotNull(button4, "finishButton");
        ViewVisibility.setInvisible(button4, 4);
        Button button5 = (Button) findCachedView(ViewIds.next_slide);
        Intrinsics.checkExpressionValueIsNotNull(button5, "next_slide");
        ViewVisibility.setVisible(button5, 0);
        Button button6 = (Button) findCachedView(ViewIds.skip_slide);
        Intrinsics.checkExpressionValueIsNotNull(button6, "skip_slide");
        ViewVisibility.setVisible(button6, 0);
    }

    /**
     * Each set bit of defaultsMask replaces an argument: bit 1 forces position to 0 and bit 2
     * forces slideCount to 1.
     */
    public static void updateButtonVisibility$default(GuideActivity guideActivity, int position, int slideCount, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            position = 0;
        }
        if ((defaultsMask & 2) != 0) {
            slideCount = 1;
        }
        guideActivity.updateButtonVisibility(position, slideCount);
    }

    /**
     * slideCount is captured once, so the listener's last-page check stays tied to the slide list
     * size given when it was created.
     */
    public final ViewPager.OnPageChangeListener createPageListener(final int slideCount) {
        return new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                GuideActivity.this.broadcastScrollPosition(position);
                GuideActivity.this.updateButtonVisibility(position, slideCount);
            }
        };
    }

    /**
     * The button label comes from an int resource id in the "finish_button_text" extra, falling
     * back to the library's default string when that extra is absent.
     */
    public final void setupFinishButton() {
        int intExtra = getIntent().getIntExtra("finish_button_text", StringRes.vzconboarding_finish_button_text);
        ((Button) findCachedView(ViewIds.finishButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                // Sends result code 6890 with the current page index and then closes the activity.
                finishWithResult(6890);
            }
        });
        ((Button) findCachedView(ViewIds.finishButton)).setText(intExtra);
    }

    /**
     * The two labels come from string resource ids held by the Guide, and the skip behaviour is
     * taken from the same Guide when the button is clicked.
     */
    public final void setupNavButtons(final Guide guide) {
        ((Button) findCachedView(ViewIds.next_slide)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                goToNextSlide();
            }
        });
        ((Button) findCachedView(ViewIds.skip_slide)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                handleGuideAction(guide);
            }
        });
        Button skip_slide = (Button) findCachedView(ViewIds.skip_slide);
        Intrinsics.checkExpressionValueIsNotNull(skip_slide, "skip_slide");
        skip_slide.setText(getString(guide.getSkipTutorialButtonText()));
        Button next_slide = (Button) findCachedView(ViewIds.next_slide);
        Intrinsics.checkExpressionValueIsNotNull(next_slide, "next_slide");
        next_slide.setText(getString(guide.getNextSlideTutorialButtonText()));
    }

    /**
     * The skip update is broadcast before acting, so it carries the page the user was on when skip
     * was pressed.
     */
    public final void handleGuideAction(Guide guide) {
        broadcastSkipUpdate();
        GuideAction action = guide.getSkipAction();
        switch (action) {
            case CLOSE_TUTORIAL:
                // Mask 1 makes the dismissal use the pager's current page instead of the 0 passed
                // here.
                dismissWithIndex$default(this, 0, 1, null);
                break;
            case SHOW_LAST_SLIDE:
                // The guide's slide count is used as the target index; ViewPager clamps any index
                // at or past its page count to its last page.
                goToSlide(guide.getSlideCount());
                break;
            default:
                break;
        }
    }

    public final void goToSlide(int position) {
        ((ViewPager) findCachedView(ViewIds.slides_container)).setCurrentItem(position, true);
    }

    /**
     * Bit 2 of defaultsMask replaces position with the pager's current page, so callers can leave
     * the position out.
     */
    public static void broadcastResult$default(GuideActivity guideActivity, int resultCode, int position, int defaultsMask, Object marker) {
        if ((defaultsMask & 2) != 0) {
            ViewPager slides_container = (ViewPager) guideActivity.findCachedView(ViewIds.slides_container);
            Intrinsics.checkExpressionValueIsNotNull(slides_container, "slides_container");
            position = slides_container.getCurrentItem();
        }
        guideActivity.broadcastResult(resultCode, position);
    }

    /**
     * Sends action "onboarding_result" in category "onboarding_interaction" with a "result_code"
     * extra and the slide position; the three update broadcasts below share the action and
     * category and differ in their extras.
     */
    public final void broadcastResult(int resultCode, int position) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent().setAction("onboarding_result").addCategory("onboarding_interaction").putExtra("result_code", resultCode);
        OnboardingIntentExtras.putSlidePosition(intent, position);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Uses a separate "scroll" action in category "slide_interaction", with the index in
     * "current_slide_position" rather than in the helper used for results.
     */
    public final void broadcastScrollPosition(int position) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("scroll").addCategory("slide_interaction").putExtra("current_slide_position", position));
    }

    /**
     * Sends update code 6895 along with the pager's current page.
     */
    public final void broadcastNextSlideUpdate() {
        Intent intent = new Intent();
        intent.setAction("onboarding_result");
        intent.addCategory("onboarding_interaction");
        intent.putExtra("update_code", 6895);
        ViewPager slides_container = (ViewPager) findCachedView(ViewIds.slides_container);
        Intrinsics.checkExpressionValueIsNotNull(slides_container, "slides_container");
        OnboardingIntentExtras.putSlidePosition(intent, slides_container.getCurrentItem());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Sends update code 6845 along with the pager's current page.
     */
    public final void broadcastSkipUpdate() {
        Intent intent = new Intent();
        intent.setAction("onboarding_result");
        intent.addCategory("onboarding_interaction");
        intent.putExtra("update_code", 6845);
        ViewPager slides_container = (ViewPager) findCachedView(ViewIds.slides_container);
        Intrinsics.checkExpressionValueIsNotNull(slides_container, "slides_container");
        OnboardingIntentExtras.putSlidePosition(intent, slides_container.getCurrentItem());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Bit 1 of defaultsMask replaces position with the pager's current page.
     */
    public static void dismissWithIndex$default(GuideActivity guideActivity, int position, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            ViewPager slides_container = (ViewPager) guideActivity.findCachedView(ViewIds.slides_container);
            Intrinsics.checkExpressionValueIsNotNull(slides_container, "slides_container");
            position = slides_container.getCurrentItem();
        }
        guideActivity.dismissWithIndex(position);
    }

    /**
     * Reports result code 1993 with the given page before closing.
     */
    public final void dismissWithIndex(int position) {
        broadcastResult(1993, position);
        finish();
    }

    /**
     * Must run before setContentView, because requestWindowFeature (feature 1 is FEATURE_NO_TITLE)
     * throws once content has been set; 1024 is FLAG_FULLSCREEN. The orientation is changed only
     * when the intent carries a guide.
     */
    public final void setupWindow() {
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        Guide guide = (Guide) getIntent().getParcelableExtra("guide");
        if (guide != null) {
            setRequestedOrientation(guide.getOrientation());
        }
    }

    /**
     * The new index is read back after setCurrentItem, so the next-slide broadcast carries the
     * page just moved to.
     */
    public final void goToNextSlide() {
        ViewPager viewPager = (ViewPager) findCachedView(ViewIds.slides_container);
        ViewPager slides_container = (ViewPager) findCachedView(ViewIds.slides_container);
        Intrinsics.checkExpressionValueIsNotNull(slides_container, "slides_container");
        viewPager.setCurrentItem(slides_container.getCurrentItem() + 1, true);
        broadcastNextSlideUpdate();
    }

    public final boolean isLastSlide(int position, int slideCount) {
        return position + 1 == slideCount;
    }

    @Override
    public void onBackPressed() {
        // Broadcasts result 1993 for the current page before the default back handling runs.
        dismissWithIndex$default(this, 0, 1, null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window setup comes first so its window features are requested before the layout is
        // inflated.
        setupWindow();
        setContentView(LayoutRes.guide_base);
        initGuide((Guide) getIntent().getParcelableExtra("guide"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Plays the guide's enter animation over the exit animation of the activity that started
        // it.
        overridePendingTransition(AnimRes.enter_animation_guide_activity, AnimRes.exit_animation_calling_activity);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish() so it applies to the closing guide.
        overridePendingTransition(0, AnimRes.exit_animation_guide_activity);
    }

    /**
     * A null guide, a null slide list or an empty slide list sends result 2607 and finishes; no
     * pager, buttons or listeners are set up.
     */
    public final void initGuide(Guide guide) {
        Collection guideSlides;
        if (guide == null || (guideSlides = guide.getGuideSlides()) == null || guideSlides.isEmpty()) {
            finishWithResult(2607);
            return;
        }
        setupSlides(guide.getGuideSlides());
        setupFinishButton();
        setupNavButtons(guide);
    }

    public final void finishWithResult(int resultCode) {
        // Mask 2 makes the result carry the pager's current page; before any adapter is set, that
        // page is 0.
        broadcastResult$default(this, resultCode, 0, 2, null);
        finish();
    }

    /**
     * Created on first lookup and keyed by view id; shared by every view access in this activity.
     */
    public HashMap _cachedViews;

    /**
     * Returns a cached view when there is one, otherwise calls findViewById and stores the result.
     * A null result is stored too, but because get returns null for it, the next call searches
     * again.
     */
    public View findCachedView(int viewId) {
        if (this._cachedViews == null) {
            this._cachedViews = new HashMap();
        }
        View view = (View) this._cachedViews.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this._cachedViews.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the launching intent; the "guide" extra it sets is what onCreate and setupWindow
         * read back.
         */
        public final Intent createIntent(Context context, Guide guide) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(guide, "guide");
            Intent intent = new Intent(context, GuideActivity.class);
            intent.putExtra("guide", guide);
            return intent;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
