/*
 * Mutable pair of a string key and a value, which is null when omitted.
 */
package app.util;

public class TaggedValue<T> {
    public String key;
    public T value;

    public TaggedValue(String str) {
        this(str, null);
    }

    public TaggedValue(String str, T t) {
        this.key = str;
        this.value = t;
    }
}
