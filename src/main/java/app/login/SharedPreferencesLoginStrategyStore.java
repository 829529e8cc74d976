/*
 * Keeps the login strategy in SharedPreferences as the enum constant's name under a single key.
 * When nothing is stored, it falls back to DEFAULT. setLoginStrategy writes the name, and get
 * reads it and turns it back into the enum with valueOf.
 */
package app.login;

import android.content.SharedPreferences;

import app.loginstrategy.LoginStrategyType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesLoginStrategyStore implements LoginStrategyStore {

  private static final String KEY_LOGIN_STRATEGY = "login_strategy";
  public final String defaultLoginStrategy;
  public final SharedPreferences sharedPreferences;

  public SharedPreferencesLoginStrategyStore(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    this.sharedPreferences = sharedPreferences;
    // The fallback is a name rather than a constant, so it goes through the same valueOf path as a
    // stored value.
    defaultLoginStrategy = LoginStrategyType.DEFAULT.name();
  }

  public static final Companion Companion = new Companion(null);
  @Override
  public LoginStrategyType get() {
    String systemName = sharedPreferences.getString(KEY_LOGIN_STRATEGY, defaultLoginStrategy);
    // Guards against getString giving null, so valueOf always receives a string.
    if (systemName == null) {
      systemName = defaultLoginStrategy;
    }
    Intrinsics.checkNotNullExpressionValue(systemName, "sharedPreferences.getStr\u2026) ?: defaultLoginStrategy");
    // valueOf throws IllegalArgumentException when the stored text names no current constant;
    // names are case-sensitive.
    return LoginStrategyType.valueOf(systemName);
  }

  @Override
  public void setLoginStrategy(LoginStrategyType loginStrategyType) {
    Intrinsics.checkNotNullParameter(loginStrategyType, "loginStrategyType");
    // The name is stored rather than the ordinal, so reordering the enum constants keeps saved
    // values readable.
    sharedPreferences.edit().putString(KEY_LOGIN_STRATEGY, loginStrategyType.name()).apply();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
