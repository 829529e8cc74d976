/*
 * Source of the current time, given as seconds in a double.
 */
package app.core;

public interface Clock {

    double currentSeconds();

}
