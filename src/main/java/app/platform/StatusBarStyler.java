/*
 * Colors the window's status bar from a color resource and switches the status bar icon style by
 * the color's luminance.
 */
package app.platform;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarStyler {
   public static final StatusBarStyler instance = new StatusBarStyler();

   /**
    * Applies a given color to the status bar.
    */
   public final void applyStatusBarColor(Window window, Context context, int color) {
      Intrinsics.checkNotNullParameter(window, "window");
      Intrinsics.checkNotNullParameter(context, "context");
      // The translucent flag is cleared and the system bar background flag added because
      // setStatusBarColor has no effect otherwise.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(ContextCompat.getColor(context, color));
      // The color argument is a resource id, resolved again here to the actual ARGB value for the
      // luminance test.
      setLightStatusBar(ContextCompat.getColor(context, color), window);
   }

   @TargetApi(23)
   public final void setLightStatusBar(int color, Window window) {
      // Luminance runs from 0 to 1: white gives 1.0 and takes the first branch, black gives 0.0
      // and takes the second.
      boolean shouldChangeIconColor = ColorUtils.calculateLuminance(color) > 0.5d;
      View decorView = window.getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
      if (shouldChangeIconColor) {
         // This sets the visibility to exactly 8192, dropping any other flags on the decor view,
         // while the else branch clears only bit 8192 and keeps the rest.
         decorView.setSystemUiVisibility(8192);
      } else {
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~8192);
      }
   }
}
