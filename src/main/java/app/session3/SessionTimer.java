/*
 * Declares a session timer that can be started and that reports a remaining amount as an int.
 */
package app.session3;

public interface SessionTimer {
    int getRemaining();

    void start();
}
