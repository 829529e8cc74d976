/*
 * Opens this app's store listing, preferring the market URI handled by the store app and falling
 * back to a web URI when no activity can handle the first.
 */
package app.platform;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telmera.fsdapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlayStoreLauncher {

   public static final void openPlayStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String packageName = context.getPackageName();
      try {
         String storeUri = context.getString(R.string.play_store_market_uri);
         Intrinsics.checkNotNullExpressionValue(storeUri, "context.getString(R.string.play_store_market_uri)");
         context.startActivity(createStoreIntent(storeUri, packageName));
      } catch (ActivityNotFoundException e) {
         String webUri = context.getString(R.string.play_store_web_uri);
         Intrinsics.checkNotNullExpressionValue(webUri, "context.getString(R.string.play_store_web_uri)");
         context.startActivity(createStoreIntent(webUri, packageName));
      }
   }

   public static final Intent createStoreIntent(String uriTemplate, String packageName) {
      // The package name is appended directly to the template string, so the template must end
      // right where the package name belongs.
      return new Intent("android.intent.action.VIEW", Uri.parse(uriTemplate + packageName));
   }
}
