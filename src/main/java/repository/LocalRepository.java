package repository;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The onboarding guide at startup (StartupPresenter): whether a user still has to see it, and
 * showing it. startOnboarding reports true once it has started the guide.
 */
public interface LocalRepository {

    boolean shouldShowOnboarding();

    void startOnboarding(Activity activity, Function1<? super Boolean, Unit> onResult);
}
