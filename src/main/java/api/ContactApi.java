package api;

/**
 * Makes the correlation id the API requests carry (app/session/SessionIdGenerator):
 * "android_<app version>_<uuid without dashes>_<milliseconds>".
 */
public interface ContactApi {

    String generateSessionId();
}
