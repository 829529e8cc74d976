/*
 * Persists at most one FsdAuthToken in SharedPreferences under one fixed key, using the injected
 * TokenSerializer to convert it to and from text. store serializes the token and writes it, get
 * reads the text back and deserializes it, and clear deletes the key.
 */
package app.auth;

import android.content.SharedPreferences;

import app.holder.ObjectCache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FsdAuthTokenStore implements ObjectCache<FsdAuthToken> {
  public final TokenSerializer tokenSerializer;
  public final SharedPreferences sharedPreferences;
  /**
   * A single key means store overwrites any earlier token and clear leaves no token at all.
   */
  private static final String TOKEN_KEY = "Token";

  public FsdAuthTokenStore(TokenSerializer tokenSerializer, SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(tokenSerializer, "tokenSerializer");
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    this.tokenSerializer = tokenSerializer;
    this.sharedPreferences = sharedPreferences;
  }

  public static final Companion Companion = new Companion(null);

  @Override
  public FsdAuthToken get() {
    // A missing key yields the empty-string default, so the null check passes; with
    // GsonTokenSerializer, empty text deserializes to null, meaning "no token".
    String savedToken = sharedPreferences.getString(TOKEN_KEY, "");
    Intrinsics.checkNotNull(savedToken);
    return this.tokenSerializer.deserialize(savedToken);
  }

  @Override
  public void store(FsdAuthToken value) {
    // With GsonTokenSerializer a null value becomes an empty string, which get later reads back as
    // null.
    String serializedToken = tokenSerializer.serialize(value);
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // get right after store already sees the new text.
    sharedPreferences.edit().putString(TOKEN_KEY, serializedToken).apply();
  }

  @Override
  public void clear() {
    sharedPreferences.edit().remove(TOKEN_KEY).apply();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
