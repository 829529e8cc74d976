package repository;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.telmera.fsdapp.R;

import guide.Guide;
import guide.GuideAction;
import guide.model.Slide;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.ApiService;

import onboarding.Onboarding;

/**
 * Shows the four-slide onboarding guide once per device: welcome, up to date, stay connected,
 * let's go. Skip closes the guide.
 */
public final class RepositoryImpl implements LocalRepository {
    public static final List<Slide> SLIDES = Arrays.asList(
            new Slide(R.string.guide_slide_1_title, R.string.guide_slide_1_body, R.drawable.guide_slide_1),
            new Slide(R.string.guide_slide_2_title, R.string.guide_slide_2_body, R.drawable.guide_slide_2),
            new Slide(R.string.guide_slide_3_title, R.string.guide_slide_3_body, R.drawable.guide_slide_3),
            new Slide(R.string.guide_slide_4_title, R.string.guide_slide_4_body, R.drawable.guide_slide_4));

    public final ApiService apiService;

    public RepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public boolean shouldShowOnboarding() {
        return !apiService.isOnboardingShown();
    }

    @Override
    public void startOnboarding(Activity activity, Function1<? super Boolean, Unit> onResult) {
        Guide guide = new Guide(SLIDES, R.string.guide_skip, R.string.guide_next, GuideAction.CLOSE_TUTORIAL,
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Onboarding.Companion.showGuide$default(Onboarding.Companion, guide, activity, null, 4, null);
        apiService.setOnboardingShown(true);
        onResult.invoke(true);
    }
}
