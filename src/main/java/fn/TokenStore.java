package fn;

/**
 * The login library's token store, as the app's Koin module builds it.
 */
public final class TokenStore implements TokenSource {
}
