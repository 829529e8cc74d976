/*
 * Produces an eased value moving from startValue to endValue over 500 milliseconds, timed from
 * construction. Each run call clamps the elapsed time to a 0..1 fraction, eases it with the
 * accelerate-decelerate interpolator, maps it linearly between the two values, divides by the
 * scale provider's result and hands progress and value to the update listener. The caller must
 * call run repeatedly; the clock starts at creation, not at the first run.
 */
package ui.animation;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterpolatedAnimator implements Runnable {
	public final long startTime;
	public final float startValue;
	public final float endValue;
	@NonNull
	public final AccelerateDecelerateInterpolator interpolator;

	public Function2<? super Float, ? super Float, Unit> updateListener;
	public Function0<Float> scaleProvider;

	@NonNull
	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

	public InterpolatedAnimator(float startValue, float endValue, @NonNull AccelerateDecelerateInterpolator interpolator) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
		this.startTime = System.currentTimeMillis();
	}

	// Default-argument constructor: bit 4 of the mask means a new interpolator is created.
	public InterpolatedAnimator(float startValue, float endValue, AccelerateDecelerateInterpolator interpolator,
	                            int defaultsMask, DefaultConstructorMarker marker) {
		this(startValue, endValue, (defaultsMask & 4) != 0 ? new AccelerateDecelerateInterpolator() : interpolator);
	}

	public final void setOnUpdateListener(Function2<? super Float, ? super Float, Unit> listener) {
		this.updateListener = listener;
	}

	public final void setScaleProvider(Function0<Float> provider) {
		this.scaleProvider = provider;
	}

	@Override
	public void run() {
		float progress = this.getProgress();
		float value = this.computeValue(progress);
		Function2<? super Float, ? super Float, Unit> local = updateListener;
		if (local != null) {
			local.invoke(progress, value);
		}
	}

	public final float computeValue(float progress) {
		// Example: start 1, end 3 and progress 0.5 give 2, and a provider returning 2 turns that
		// into 1; with no provider the result is 0.
		float normalizedValue = startValue + progress * (endValue - startValue);
		Function0<Float> provider = scaleProvider;
		if (provider != null) {
			return normalizedValue / provider.invoke();
		}

		return 0f;
	}

	public final float getProgress() {
		final float DURATION_MS = 500.0F;
		long currentTime = System.currentTimeMillis();
		long elapsed = currentTime - this.startTime;
		// Clamped so that, for example, 750 ms elapsed still gives 1 and the value settles at
		// endValue over the scale.
		float progress = Math.min(1.0F, (float)elapsed / DURATION_MS);
		return this.interpolator.getInterpolation(progress);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
