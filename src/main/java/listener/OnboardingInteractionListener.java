package listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import extensions.OnboardingIntentExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns GuideActivity's "onboarding_result" broadcasts into the caller's callbacks. Results
 * (extra "result_code"): 6890 finished, 1993 dismissed (skipped or closed), 2607 no slides to show.
 * Updates (extra "update_code"): 6895 next tapped, 6845 skip tapped. Positions are the slide's.
 */
public final class OnboardingInteractionListener extends BroadcastReceiver {
    public static final int RESULT_FINISHED = 6890;
    public static final int RESULT_DISMISSED = 1993;
    public static final int RESULT_EMPTY = 2607;
    public static final int UPDATE_NEXT = 6895;
    public static final int UPDATE_SKIP = 6845;

    public final Function1<? super Integer, ?> onGuideSkipped;
    public final Function1<? super Integer, ?> onNextClicked;
    public final Function1<? super Integer, ?> onSkipClicked;
    public final Function0<?> onCompleted;
    public final Function0<?> isEmpty;

    public OnboardingInteractionListener(Function1<? super Integer, ?> onGuideSkipped, Function1<? super Integer, ?> onNextClicked,
            Function1<? super Integer, ?> onSkipClicked, Function0<?> onCompleted, Function0<?> isEmpty) {
        this.onGuideSkipped = onGuideSkipped;
        this.onNextClicked = onNextClicked;
        this.onSkipClicked = onSkipClicked;
        this.onCompleted = onCompleted;
        this.isEmpty = isEmpty;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int position = OnboardingIntentExtras.getSlidePosition(intent);
        switch (intent.getIntExtra("result_code", -1)) {
            case RESULT_FINISHED:
                onCompleted.invoke();
                return;
            case RESULT_DISMISSED:
                onGuideSkipped.invoke(position);
                return;
            case RESULT_EMPTY:
                isEmpty.invoke();
                return;
            default:
                break;
        }
        switch (intent.getIntExtra("update_code", -1)) {
            case UPDATE_NEXT:
                onNextClicked.invoke(position);
                break;
            case UPDATE_SKIP:
                onSkipClicked.invoke(position);
                break;
            default:
                break;
        }
    }
}
