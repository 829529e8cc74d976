/*
 * Turns one value of the Source type into a value of the Target type.
 */
package app.core;

public interface Converter<Source, Target> {

    Target convert(Source source);

}
