/*
 * Exposes a path together with a SourcePosition, both read through getters.
 */
package compiler.source;

public interface SourceInfo {
    String getPath();

    SourcePosition getPosition();
}
