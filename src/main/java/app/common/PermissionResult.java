/*
 * Three outcomes of a permission request; allValues builds a new array on each call.
 */
package app.common;

public enum PermissionResult {
    GRANTED,
    DENIED,
    DENIED_NEVER_ASK_AGAIN;

    public static final PermissionResult[] allValues() {
        return new PermissionResult[]{GRANTED, DENIED, DENIED_NEVER_ASK_AGAIN};
    }
}
