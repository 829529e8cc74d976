package app.core;

/**
 * What Observable.observe returns: dispose ends that subscription.
 */
public interface Disposable {
    void dispose();
}
