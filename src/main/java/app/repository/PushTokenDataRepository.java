/*
 * Reads, stores and unregisters a push token kept by the DAO, where an empty string means no
 * token. getToken and clearToken throw PushTokenNotFoundException when the stored token is empty,
 * and clearToken otherwise sends the stored token to TokenService. Each exception from these two
 * methods reaches the caller as the same object, passed on through sneakyThrow.
 */
package app.repository;

import errors.PushTokenNotFoundException;
import app.logging.Logger;
import app.notifications.PushTokenStore;
import app.pushtoken.PushTokenDao;
import tokens.TokenService;

public final class PushTokenDataRepository implements PushTokenStore {

    public static final Companion companion = new Companion();
    public final PushTokenDao pushTokenDao;
    public final TokenService tokenService;

    public PushTokenDataRepository(PushTokenDao pushTokenDao, TokenService tokenService) {
        this.pushTokenDao = pushTokenDao;
        this.tokenService = tokenService;
    }

    @Override
    public String getToken() {
        try {
            String token = pushTokenDao.getToken();
            // If the DAO returned null, length() would throw a NullPointerException, which the
            // catch passes on unchanged.
            if (token.length() == 0) {
                Logger.Companion.info("PushTokenDataRepository", "No stored token found");
                throw new PushTokenNotFoundException();
            }
            return token;
        } catch (Throwable throwable) {
            // No wrapping happens, so callers catch PushTokenNotFoundException or any DAO failure
            // as thrown.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void saveToken(String tokenString) {
        // An empty token is ignored, so the stored value is kept.
        if (tokenString.length() == 0) {
            return;
        }
        pushTokenDao.saveToken(tokenString);
    }

    @Override
    public void clearToken() {
        try {
            Logger.Companion.debug("PushTokenDataRepository", "Unregistering push token");
            String token = pushTokenDao.getToken();
            if (token.length() == 0) {
                Logger.Companion.info("PushTokenDataRepository", "Cannot unregister push token, no stored token found");
                throw new PushTokenNotFoundException();
            }
            // Only the service call is made here; the DAO is not written to.
            tokenService.unregisterToken(token);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Lets checked exceptions pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because the generic cast is erased, the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw before the call.
        throw (T) throwable;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
