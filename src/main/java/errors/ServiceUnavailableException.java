package errors;

import java.io.IOException;

/**
 * The server answered 503: it is there but cannot serve now. An IOException, so callers that
 * tell it apart must check for it before IOException.
 */
public final class ServiceUnavailableException extends IOException {

    public ServiceUnavailableException() {
        super("Service unavailable");
    }
}
