/*
 * Starts turn-by-turn navigation to a coordinate in the Google Maps app and converts float
 * coordinates into a LatLng.
 */
package app.platform;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationHelper {
   public static final NavigationHelper instance = new NavigationHelper();

   public final void startNavigation(Context context, LatLng coordinates) {
      Intrinsics.checkNotNullParameter(coordinates, "coordinates");
      // A null context does nothing; an exception, such as no matching app being installed, is
      // logged under NAV_UTILS and printed instead of propagating.
      if (context != null) {
         try {
            Intent intent = IntentHelper.createNavigationIntent(coordinates);
            // setFlags overwrites the flag set with NEW_TASK alone, allowing a start from a
            // non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
         } catch (Exception e) {
            Logger.instance.d("NAV_UTILS", e);
            e.printStackTrace();
         }
      }
   }

   public final LatLng createLatLng(float latitude, float longitude) {
      // Floats widen to doubles, so 0.1f becomes about 0.10000000149 rather than exactly 0.1.
      return new LatLng(latitude, longitude);
   }
}
