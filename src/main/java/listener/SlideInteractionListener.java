package listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import extensions.OnboardingIntentExtras;

import kotlin.jvm.functions.Function1;

/**
 * Hands each slide position that GuideActivity broadcasts ("scroll") to the listener.
 */
public final class SlideInteractionListener extends BroadcastReceiver {
    public final Function1<? super Integer, ?> slideListener;

    public SlideInteractionListener(Function1<? super Integer, ?> slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        slideListener.invoke(OnboardingIntentExtras.getSlidePosition(intent));
    }
}
