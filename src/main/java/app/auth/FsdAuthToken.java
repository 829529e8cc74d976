/*
 * Immutable value that pairs a token type with an access token and exposes both through AuthToken.
 * Equality, hashing and text form all use both fields.
 */
package app.auth;

import app.token.AuthToken;

import kotlin.jvm.internal.Intrinsics;

public final class FsdAuthToken implements AuthToken {
  public final String tokenType;
  public final String accessToken;

  /**
   * Both parts must be non-null; a null throws before any field is assigned, so hashCode can
   * dereference both without checks.
   */
  public FsdAuthToken(String tokenType, String accessToken) {
    Intrinsics.checkNotNullParameter(tokenType, "tokenType");
    Intrinsics.checkNotNullParameter(accessToken, "accessToken");
    this.tokenType = tokenType;
    this.accessToken = accessToken;
  }

  @Override
  public String getAccessToken() {
    return this.accessToken;
  }

  @Override
  public final String getType() {
    return this.tokenType;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FsdAuthToken)) {
      return false;
    }
    FsdAuthToken fsdAuthToken = (FsdAuthToken) obj;
    if (!Intrinsics.areEqual(this.tokenType, fsdAuthToken.tokenType)) {
      return false;
    }
    // Two tokens are equal only when both type and access token match as strings.
    return Intrinsics.areEqual(this.accessToken, fsdAuthToken.accessToken);
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as type hash * 31 + token hash, consistent with the field-by-field
    // equals.
    return (this.tokenType.hashCode() * 31) + this.accessToken.hashCode();
  }

  @Override
  public String toString() {
    return "FsdAuthToken(tokenType=" + this.tokenType + ", accessToken=" + this.accessToken + ")";
  }
}
