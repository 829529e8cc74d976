package fn;

/**
 * The login library's token source, as the app's Koin module exposes it.
 */
public interface TokenSource {
}
