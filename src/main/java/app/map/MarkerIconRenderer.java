/*
 * Draws map pin bitmaps for visits. It picks a pin drawable by visit status and selection,
 * rasterizes the drawable at its intrinsic size, and writes the visit number on it in centred
 * white text. createMarkerBitmap asks pinSizes for three things: the drawable id, the baseline
 * position as a fraction of height, and the text size. pinSizes hands off to the focused or
 * unfocused variant according to the selected flag. A number of 0 leaves the pin unlabelled and,
 * for finished visits, selects a tick pin instead.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.Triple;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerIconRenderer {

  /**
   * The renderer holds no state, so one shared instance serves every caller.
   */
  public static final MarkerIconRenderer INSTANCE = new MarkerIconRenderer();

  /**
   * Returns null when context is null, the drawable cannot be loaded, or conversion to a bitmap
   * gives null, so callers must handle a missing bitmap.
   */
  public final Bitmap createMarkerBitmap(Context context, MarkerIconOptions markerIconOptions) {
    Intrinsics.checkNotNullParameter(markerIconOptions, "markerIconOptions");
    if (context == null) {
      return null;
    }

    // The triple carries the drawable id, the baseline fraction of height and the text size in
    // pixels, in that order.
    Triple<Integer, Float, Float> pinSizes = pinSizes(markerIconOptions, context);
    int iconResId = pinSizes.component1().intValue();
    float textVerticalPosPercentage = pinSizes.component2().floatValue();
    float textSize = pinSizes.component3().floatValue();

    Drawable drawable = ContextCompat.getDrawable(context, iconResId);
    if (drawable != null) {
      // Rasterizes at the drawable's own intrinsic width and height, so the pin's size comes from
      // the resource and not from the caller.
      Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
      if (bitmap != null) {
        Canvas canvas = new Canvas(bitmap);
        // Text is centred horizontally, and its baseline sits at the given fraction of height: an
        // unfocused pin 60 px tall gets its baseline at 60 * 0.53333336 = 32 px.
        float offsetX = ((float) canvas.getWidth()) / 2.0f;
        float offsetY = ((float) canvas.getHeight()) * textVerticalPosPercentage;
        Paint textPaint = new Paint();

        // -1 as an ARGB colour int has every bit set, which is opaque white.
        textPaint.setColor(-1);
        // With CENTER alignment, the x passed to drawText is the text's midpoint, which is why
        // offsetX is half the width.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        // Number 0 draws an empty string, leaving only the pin; any other value, negatives
        // included, is drawn as its decimal text.
        canvas.drawText(
            markerIconOptions.getNumber() == 0 ? "" : String.valueOf(markerIconOptions.getNumber()),
            offsetX, offsetY, textPaint);
        return bitmap;
      }
    }
    return null;
  }

  public final Triple<Integer, Float, Float> pinSizes(
      MarkerIconOptions markerIconOptions, Context context) {
    // Selection alone decides between the focused and unfocused drawable, baseline and text size.
    return markerIconOptions.isSelected() ? focusedPinSizes(markerIconOptions, context)
        : unfocusedPinSizes(markerIconOptions, context);
  }

  public final Triple<Integer, Float, Float> unfocusedPinSizes(
      MarkerIconOptions markerIconOptions, Context context) {
    // Unfocused pins put the baseline lower, at 0.53333336 of height against 0.46666667 for
    // focused pins, and read their text size from the plain pin dimension.
    return new Triple<>(iconResForStatus(markerIconOptions.getStatus(), markerIconOptions.getNumber()),
        0.53333336f, context.getResources().getDimension(R.dimen.map_pin_text_size));
  }

  public final Triple<Integer, Float, Float> focusedPinSizes(
      MarkerIconOptions markerIconOptions, Context context) {
    return new Triple<>(
        focusedIconResForStatus(markerIconOptions.getStatus(), markerIconOptions.getNumber()),
        0.46666667f, context.getResources().getDimension(R.dimen.map_pin_in_focus_text_size));
  }

  /**
   * Maps a status to an unfocused pin drawable; statuses other than the three handled keep the
   * plain pin. For FINISHED, (FINISHED, 0) gives the tick pin and (FINISHED, 3) the numbered
   * finished pin.
   */
  public final int iconResForStatus(VisitStatus status, int number) {
    Intrinsics.checkNotNullParameter(status, "status");
    int resId = R.drawable.ic_map_pin;
    switch (status) {
      case ON_MY_WAY:
        resId = R.drawable.ic_map_pin_on_my_way;
        break;
      case STARTED:
        resId = R.drawable.ic_map_pin_started;
        break;
      case FINISHED:
        resId = number == 0
            ? R.drawable.ic_map_pin_finished_tick
            : R.drawable.ic_map_pin_finished;
        break;
    }
    return resId;
  }

  public final int focusedIconResForStatus(VisitStatus status, int number) {
    Intrinsics.checkNotNullParameter(status, "status");
    // Mirrors iconResForStatus with the in-focus drawables, so a status added to one method needs
    // the same case in the other.
    int resId = R.drawable.ic_map_pin_infocus;
    switch (status) {
      case ON_MY_WAY:
        resId = R.drawable.ic_map_pin_on_my_way_infocus;
        break;
      case STARTED:
        resId = R.drawable.ic_map_pin_started_infocus;
        break;
      case FINISHED:
        resId = number == 0
            ? R.drawable.ic_map_pin_finished_tick_infocus
            : R.drawable.ic_map_pin_finished_infocus;
        break;
    }
    return resId;
  }

  /**
   * Describes one marker to render: the number to print, the visit status that picks the pin, and
   * whether it is selected.
   */
  public static final class MarkerIconOptions {

    public final int number;
    public final VisitStatus status;
    public final boolean selected;

    public MarkerIconOptions(int number, VisitStatus status, boolean selected) {
      Intrinsics.checkNotNullParameter(status, "status");
      this.number = number;
      this.status = status;
      this.selected = selected;
    }

    public MarkerIconOptions(int number, VisitStatus status, boolean selected, int mask,
        DefaultConstructorMarker marker) {
      // When the mask has the 4 bit set, selected is replaced by false, so callers can leave it
      // out; other mask bits are ignored here.
      this(number, status, (mask & 4) != 0 ? false : selected);
    }

    public final int getNumber() {
      return this.number;
    }

    public final boolean isSelected() {
      return this.selected;
    }

    public final VisitStatus getStatus() {
      return this.status;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof MarkerIconOptions)) {
        return false;
      }
      MarkerIconOptions markerIconOptions = (MarkerIconOptions) obj;
      if (this.number != markerIconOptions.number) {
        return false;
      }
      // Status is an enum, so reference comparison is exact.
      if (this.status != markerIconOptions.status) {
        return false;
      }
      return this.selected == markerIconOptions.selected;
    }

    @Override
    public int hashCode() {
      // Combines number, status and selected (as 1 or 0) with multiplier 31, consistent with
      // equals; number 2 selected gives (62 + status hash) * 31 + 1.
      int result = ((this.number * 31) + this.status.hashCode()) * 31;
      boolean isSelected = this.selected;
      int selectedHash = isSelected ? 1 : 0;
      if (isSelected) {
        selectedHash = 1;
      }
      return result + selectedHash;
    }

    @Override
    public String toString() {
      return "MarkerIconOptions(number=" + this.number + ", status=" + this.status + ", selected=" + this.selected + ")";
    }
  }
}
