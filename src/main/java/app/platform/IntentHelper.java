/*
 * Builds platform intents and pending intents for dialing, messaging, email, file viewing, image
 * picking, map navigation and settings screens, and starts activities with them. Most builders add
 * FLAG_ACTIVITY_NEW_TASK so the intent can be started from a non-activity context. The
 * pending-intent helpers share getImmutableFlag, whose value depends on the running API level, and
 * use the current time as the request code unless the caller supplies one. tryStartActivity and
 * launchActivity both end in Context.startActivity, and tryStartActivity turns a thrown exception
 * into false.
 */
package app.platform;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class IntentHelper {

   /** Tries to start an activity with the given intent,
    *  returns value depending on success */
   public static final boolean tryStartActivity(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      // startActivityDirect either returns or throws, so reaching the next line means the start
      // succeeded; an ActivityNotFoundException, when nothing handles the intent, lands in the
      // catch and yields false.
      try {
         startActivityDirect(context, intent);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /** Returns an intent for dialing a number. */
   public static final Intent createDialIntent(String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      // DIAL opens the dialer with the number filled in rather than placing the call.
      Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return intent;
   }

   /** Creates an intent for launching an activity. */
   public static final Intent createActivityIntent(Context context, Class<?> activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intent intent = new Intent(context, activity);
      // NEW_TASK together with CLEAR_TASK clears any existing task for the activity, so the
      // launched activity becomes its root and Back does not return to earlier screens.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      // A null bundle simply launches without extras.
      if (bundle != null) {
         intent.putExtras(bundle);
      }
      return intent;
   }

   /** Creates an intent for sending an email */
   public static final Intent createEmailIntent(String emailRecipient) {
      Intrinsics.checkNotNullParameter(emailRecipient, "emailRecipient");
      Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + emailRecipient));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return intent;
   }

   /** Creates an intent for viewing a file */
   public static final Intent createViewIntent(Uri uri, String mimeType) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Intent intent = new Intent("android.intent.action.VIEW");
      // Lets the receiving viewer read the given content URI without holding its own permission
      // for it.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(uri, mimeType);
      return intent;
   }

   /** Creates an intent with the given action */
   public static final Intent createActionIntent(String type) {
      Intrinsics.checkNotNullParameter(type, "type");
      // Only the action is set; the caller adds any data, type or flags.
      return new Intent(type);
   }

   public static final Intent createSmsIntent(String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + phoneNumber));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return intent;
   }

   public static final PendingIntent getActivityPendingIntent(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      // The request code is the current time in milliseconds cut to its low 32 bits, so calls made
      // in different milliseconds produce distinct pending intents instead of matching an earlier
      // one.
      PendingIntent activity = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
          intent, getImmutableFlag());
      Intrinsics.checkNotNullExpressionValue(activity, "getActivity(\n        con… getImmutableFlag()\n    )");
      return activity;
   }

   public static final PendingIntent getBroadcastPendingIntent(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      PendingIntent broadcast = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(),
          intent, getImmutableFlag());
      Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(\n    contex…\n    getImmutableFlag()\n)");
      return broadcast;
   }

   public static final PendingIntent getBroadcastPendingIntentWithFlags(Context context, Intent intent,
                                                                         int requestCode, int flags) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      return PendingIntent.getBroadcast(context, requestCode, intent, flags);
   }

   /** The form callers with a request code and flags use. */
   public static final PendingIntent getBroadcastPendingIntent(Context context, Intent intent, int requestCode, int flags) {
      // Forwards its arguments unchanged, so both request code and flags come from the caller.
      return getBroadcastPendingIntentWithFlags(context, intent, requestCode, flags);
   }

   public static PendingIntent getBroadcastPendingIntentWithFlags$default(Context context, Intent intent,
                                                                          int requestCode, int flags, int mask, Object marker) {
      // Bit 4 of mask swaps the given request code for the current time, and bit 8 swaps the flags
      // for getImmutableFlag; for example mask 12 replaces both, while mask 0 uses the passed
      // values.
      if ((mask & 4) != 0) {
         requestCode = (int) System.currentTimeMillis();
      }
      if ((mask & 8) != 0) {
         flags = getImmutableFlag();
      }
      return getBroadcastPendingIntentWithFlags(context, intent, requestCode, flags);
   }

   public static final boolean isAndroid12OrLater() {
      // True on API level 31 and above.
      return Build.VERSION.SDK_INT >= 31;
   }

   public static final int getImmutableFlag() {
      int flags = 0;
      // On API 31 and above the pending intent is immutable and updates the extras of an existing
      // matching one; below that no flags are set, so the result is 0.
      if (isAndroid12OrLater()) {
         flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
      }
      return flags;
   }

   public static final int getIntExtra(Intent intent, String extraName) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      Intrinsics.checkNotNullParameter(extraName, "extraName");
      // Returns -1 when the extra is absent, so a stored -1 cannot be told apart from a missing
      // one.
      return intent.getIntExtra(extraName, -1);
   }

   public static final void launchActivity(Context context, Class<?> activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(activity, "activity");
      context.startActivity(createActivityIntent(context, activity, bundle));
   }

   /**
    * Launches an activity with an optional extras bundle.
    */
   /** launchActivity with the bundle left at its default, none. */
   public static final void launchActivity(Context context, Class<?> activity) {
      // Mask 4 makes the bundle null, so the activity starts with NEW_TASK and CLEAR_TASK and no
      // extras.
      launchActivity$default(context, activity, null, 4, null);
   }

   public static void launchActivity$default(Context context, Class<?> activity, Bundle bundle, int mask, Object marker) {
      launchActivity(context, activity, (mask & 4) != 0 ? null : bundle);
   }

   public static final Intent createImagePickerIntent() {
      Intent intent = new Intent();
      intent.setType("image/*");
      intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/jpg", "image/png"});
      intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // OPEN_DOCUMENT goes through the system document picker, and ALLOW_MULTIPLE above lets the
      // user return several images.
      intent.setAction("android.intent.action.OPEN_DOCUMENT");
      return intent;
   }

   public static final Intent createNavigationIntent(LatLng coordinates) {
      Intrinsics.checkNotNullParameter(coordinates, "coordinates");
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      // Builds the navigation URI from the coordinates, e.g. latitude 52.5 and longitude 13.4 give
      // google.navigation:q=52.5,13.4.
      String s = String.format("google.navigation:q=%s,%s", Arrays.copyOf(new Object[]{Double.valueOf(coordinates.latitude), Double.valueOf(coordinates.longitude)}, 2));
      Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
      Uri uri = Uri.parse(s);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      // Restricting the intent to the Google Maps app means startActivity throws
      // ActivityNotFoundException when that app is absent; NavigationHelper catches this.
      intent.setPackage("com.google.android.apps.maps");
      return intent;
   }

   public static final void openAppSettings(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The package: URI built from this app's own package name opens the system details page for
      // this app.
      activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
   }

   public static final void openInternalStorageSettings(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      activity.startActivity(new Intent("android.settings.INTERNAL_STORAGE_SETTINGS"));
   }

   public static final boolean startActivityDirect(Context context, Intent intent) {
      // The true result carries no information; failure shows up as the exception from
      // startActivity, which tryStartActivity catches.
      context.startActivity(intent);
      return true;
   }
}
