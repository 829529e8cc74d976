/*
 * Wipes the app's stored preferences and offers a typed writer for SharedPreferences. clear
 * resolves the Context from Koin on demand, then empties the default preferences file and then the
 * named TermsAndConditionsPreferences file. putPreference picks the editor method from the runtime
 * type of the value and writes each value through its own editor. A single shared instance is
 * exposed.
 */
package app.platform;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.PrefsStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.preference.PreferenceManager;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PreferencesCleaner implements PrefsStore, KoinComponent {
   public static final PreferencesCleaner instance = new PreferencesCleaner();

   @Override
   public void clear() {
      // The lazy defers the Koin lookup until the first resolveContext call, and the second call
      // reuses the same Context.
      Lazy<? extends Context> contextLazy = LazyKt.lazy(
          org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(),
          new Function0<Context>() {
             @Override
             public final Context invoke() {
                KoinComponent component = PreferencesCleaner.this;
                // This final class implements KoinComponent but not KoinScopeComponent, so the
                // lookup always goes to the root scope of the Koin container.
                return (Context) (component instanceof KoinScopeComponent
                    ? ((KoinScopeComponent) component).getScope()
                    : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            }
         });

      clearPreferences(getDefaultPreferences(resolveContext(contextLazy)));
      clearPreferences(getNamedPreferences(resolveContext(contextLazy), "TermsAndConditionsPreferences"));
   }

   public static final Context resolveContext(Lazy<? extends Context> lazy) {
      // The first call runs the Koin lookup, which fails if no Context is registered; later calls
      // return the cached value.
      return lazy.getValue();
   }

   public final SharedPreferences getDefaultPreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(context)");
      return preferences;
   }

   public final SharedPreferences getNamedPreferences(Context context, String name) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(name, "name");
      // MODE_PRIVATE keeps the file readable only by this app; the file is created on first write
      // if it does not exist.
      SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
      return sharedPreferences;
   }

   /** Clears all values in [SharedPreferences] */
   public final void clearPreferences(SharedPreferences sharedPreferences) {
      // apply updates the in-memory values at once and writes to disk in the background, so it
      // does not report write failures.
      sharedPreferences.edit().clear().apply();
   }

   /** Saves a String, Int, Boolean, Float or Long value to [SharedPreferences] */
   public final void putPreference(SharedPreferences sharedPreferences, String key, Object value) {
      Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      // Example: an Integer 5 goes through putInt, while a Double such as 1.5 matches none of the
      // branches and throws UnsupportedOperationException.
      if (value instanceof String) {
         SharedPreferences.Editor edit = sharedPreferences.edit();
         Intrinsics.checkNotNullExpressionValue(edit, "editor");
         edit.putString(key, (String) value);
         edit.apply();
      } else if (value instanceof Integer) {
         SharedPreferences.Editor edit2 = sharedPreferences.edit();
         Intrinsics.checkNotNullExpressionValue(edit2, "editor");
         edit2.putInt(key, ((Number) value).intValue());
         edit2.apply();
      } else if (value instanceof Boolean) {
         SharedPreferences.Editor edit3 = sharedPreferences.edit();
         Intrinsics.checkNotNullExpressionValue(edit3, "editor");
         edit3.putBoolean(key, ((Boolean) value).booleanValue());
         edit3.apply();
      } else if (value instanceof Float) {
         SharedPreferences.Editor edit4 = sharedPreferences.edit();
         Intrinsics.checkNotNullExpressionValue(edit4, "editor");
         edit4.putFloat(key, ((Number) value).floatValue());
         edit4.apply();
      } else if (value instanceof Long) {
         SharedPreferences.Editor edit5 = sharedPreferences.edit();
         Intrinsics.checkNotNullExpressionValue(edit5, "editor");
         edit5.putLong(key, ((Number) value).longValue());
         edit5.apply();
      } else {
         throw new UnsupportedOperationException("Not yet implemented");
      }
   }

   @Override
   public Koin getKoin() {
      // Uses the default KoinComponent lookup of the global Koin instance.
      return KoinComponent.DefaultImpls.getKoin(this);
   }
}
