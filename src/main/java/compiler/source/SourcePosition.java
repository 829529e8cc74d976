/*
 * Immutable line and column pair with value equality, used by LookupTracker.record and SourceInfo.
 * NO_POSITION, at (-1, -1), marks the lack of a position and can be reached statically or through
 * Companion.
 */
package compiler.source;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SourcePosition implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final SourcePosition NO_POSITION = new SourcePosition(-1, -1);

    public final int line;
    public final int column;

    public SourcePosition(int line, int column) {
        this.line = line;
        this.column = column;
    }

    public static final SourcePosition getNoPosition() {
        return NO_POSITION;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true; otherwise only another SourcePosition with
        // equal line and column matches.
        if (this != other) {
            if (other instanceof SourcePosition) {
                SourcePosition that = (SourcePosition) other;
                return this.line == that.line && this.column == that.column;
            }

            return false;
        }

        return true;
    }

    /**
     * Computes 31 * line + column: (2, 3) gives 65 and NO_POSITION gives -32, so equal positions
     * always hash equally.
     */
    public int hashCode() {
        int result = this.line;
        result = result * 31 + this.column;
        return result;
    }

    public String toString() {
        return "Position(line=" + line + ", column=" + column + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public final SourcePosition getNoPosition() {
            return SourcePosition.getNoPosition();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
