/*
 * Holds one shared, non-null Boolean constant set to true.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

public final class ConstantValues {

    @NotNull
    public static final Boolean trueValue = true;
}
