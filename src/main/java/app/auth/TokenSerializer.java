/*
 * Two-way text conversion for FsdAuthToken, used by FsdAuthTokenStore to persist it.
 */
package app.auth;

public interface TokenSerializer {
  String serialize(FsdAuthToken fsdAuthToken);

  FsdAuthToken deserialize(String str);
}
