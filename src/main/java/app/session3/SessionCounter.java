/*
 * Declares a session counter whose count can be read and advanced by touching it.
 */
package app.session3;

public interface SessionCounter {
    int getCount();

    void touch();
}
