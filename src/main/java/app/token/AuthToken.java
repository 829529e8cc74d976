package app.token;

import vm.CacheItem;

/**
 * The login library's session token: its type (for example "Bearer") and its value, sent together
 * as "type value" in the Authorization header.
 */
public interface AuthToken extends CacheItem {

    String getAccessToken();

    String getType();
}
