/*
 * Drives a fling through an OverScroller and reports the motion as per-step deltas. A caller
 * starts it with fling, which passes the FlingParams start point, velocities and bounds to the
 * scroller and records the start point as the last position. Each later run call advances the
 * scroller, measures the X and Y distance from the last recorded position, stores the new position
 * and passes the deltas to the scroll callback. Nothing here reschedules run, so the caller must
 * invoke it repeatedly; stop forces the scroller to finish, after which run does nothing.
 */
package ui.animation;

import android.content.Context;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlingAnimator implements Runnable {
	public final OverScroller scroller;
	/**
	 * Last scroller position seen; each delta is measured from this point, so it has to match the
	 * scroller's start point whenever a fling begins.
	 */
	public int lastX;
	public int lastY;

	/**
	 * Receives the movement since the previous step as floats; while null, steps still advance the
	 * stored position but report nothing.
	 */
	public Function2<? super Float, ? super Float, Unit> scrollCallback;

	public FlingAnimator(@NonNull Context context, @NonNull OverScroller scroller) {
		this.scroller = scroller;
	}

	// Default-argument constructor: bit 2 of the mask means a new OverScroller is created.
	public FlingAnimator(Context context, OverScroller scroller, int defaultsMask, DefaultConstructorMarker marker) {
		this(context, (defaultsMask & 2) != 0 ? new OverScroller(context) : scroller);
	}

	public final void fling(@NonNull FlingParams params) {
		scroller.fling(
				params.getStartX(),
				params.getStartY(),
				params.getVelocityX(),
				params.getVelocityY(),
				params.getMinX(),
				params.getMaxX(),
				params.getMinY(),
				params.getMaxY()
		);
		// Without this reset the first step would report the distance from the previous fling's
		// end point instead of from startX and startY.
		setPosition(params.getStartX(), params.getStartY());
	}

	public final void setOnScrollListener(Function2<? super Float, ? super Float, Unit> callback) {
		this.scrollCallback = callback;
	}

	public final void setPosition(int x, int y) {
		lastX = x;
		lastY = y;
	}

	@Override
	public void run() {
		updateScroll(scroller);
	}

	public final void updateScroll(OverScroller overScroller) {
		// A finished scroller is left alone, so run after stop or after the fling settles changes
		// nothing and calls no callback.
		if (overScroller.isFinished()) return;
		boolean hasMoreMovement = overScroller.computeScrollOffset();
		if (hasMoreMovement) {
			int currentX = overScroller.getCurrX();
			int currentY = overScroller.getCurrY();
			// Example: last position (100, 50) and scroller now at (130, 42) give deltas (30, -8),
			// and (130, 42) becomes the new last position.
			int deltaX = currentX - lastX;
			int deltaY = currentY - lastY;
			setPosition(currentX, currentY);
			Function2<? super Float, ? super Float, Unit> callback = scrollCallback;
			if (callback != null) {
				callback.invoke((float)deltaX, (float)deltaY);
			}
		}
	}

	public final void stop() {
		// Forcing the finish makes isFinished true, so any later updateScroll returns at once.
		scroller.forceFinished(true);
	}

	public static final class FlingParams {
		public final int startX;
		public final int startY;
		public final int velocityX;
		public final int velocityY;
		public final int minX;
		public final int maxX;
		public final int minY;
		public final int maxY;

		public FlingParams(int startX, int startY, int velocityX, int velocityY,
		                   int minX, int maxX, int minY, int maxY) {
			this.startX = startX;
			this.startY = startY;
			this.velocityX = velocityX;
			this.velocityY = velocityY;
			this.minX = minX;
			this.maxX = maxX;
			this.minY = minY;
			this.maxY = maxY;
		}

		public final int getMaxX() {
			return maxX;
		}

		public final int getMaxY() {
			return maxY;
		}

		public final int getMinX() {
			return minX;
		}

		public final int getMinY() {
			return minY;
		}

		public final int getStartX() {
			return startX;
		}

		public final int getStartY() {
			return startY;
		}

		public final int getVelocityX() {
			return velocityX;
		}

		public final int getVelocityY() {
			return velocityY;
		}

		@Override
		public boolean equals(@Nullable Object obj) {
			// Equal only to the same reference or to another FlingParams whose eight fields all
			// match.
			if (this != obj) {
				if (obj instanceof FlingParams) {
					FlingParams other = (FlingParams)obj;
					if (this.startX == other.startX) {
						if (this.startY == other.startY) {
							if (this.velocityX == other.velocityX) {
								if (this.velocityY == other.velocityY) {
									if (this.minX == other.minX) {
										if (this.maxX == other.maxX) {
											if (this.minY == other.minY) {
												if (this.maxY == other.maxY) {
													return true;
												}
											}
										}
									}
								}
							}
						}
					}

					return false;
				} else {

					return false;
				}
			} else {

				return true;
			}
		}

		@Override
		public int hashCode() {

			// Folds all eight fields in declaration order with the multiply-by-31 scheme, so
			// params that are equal under equals hash alike; int overflow simply wraps.
			return ((((((this.startX * 31 + this.startY) * 31 + this.velocityX) * 31 + this.velocityY) * 31 + this.minX) * 31 + this.maxX) * 31 + this.minY) * 31 + this.maxY;
		}

		@NonNull
		@Override
		public String toString() {

			return "FlingParams(startX=" + this.startX + ", startY=" + this.startY + ", velocityX=" + this.velocityX + ", velocityY=" + this.velocityY + ", minX=" + this.minX + ", maxX=" + this.maxX + ", minY=" + this.minY + ", maxY=" + this.maxY + ')';
		}
	}
}
