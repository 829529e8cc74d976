/*
 * Converts FsdAuthToken to and from JSON with Gson, mapping a null token to empty text and empty
 * text back to null.
 */
package app.auth;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTokenSerializer implements TokenSerializer {
  public final Gson gson;

  public GsonTokenSerializer(Gson gson) {
    Intrinsics.checkNotNullParameter(gson, "gson");
    this.gson = gson;
  }

  @Override
  public String serialize(FsdAuthToken fsdAuthToken) {
    return fsdAuthToken != null ? gson.toJson(fsdAuthToken) : "";
  }

  @Override
  public FsdAuthToken deserialize(String str) {
    FsdAuthToken fsdAuthToken = null;
    // Gson is never called for null or empty input, so an unsaved token reads back as null instead
    // of failing.
    if (str != null && str.length() != 0) {
      fsdAuthToken = gson.fromJson(str, FsdAuthToken.class);
    }
    return fsdAuthToken;
  }
}
