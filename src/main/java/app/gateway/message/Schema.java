/*
 * One-field wrapper that places a PositionData under the JSON key "position"; StartSessionData
 * nests it under "schema".
 */
package app.gateway.message;

import kotlin.jvm.internal.Intrinsics;

public final class Schema {
    @com.google.gson.annotations.SerializedName("position")
    private final PositionData position;

    public Schema(PositionData position) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof Schema)) {
            if(Intrinsics.areEqual(this.position, ((Schema)o).position)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PositionData position = this.position;
        // With a single field the hash is just the position's hash, with no multiply step.
        return (position == null ? 0 : position.hashCode());
    }

    @Override
    public String toString() {
        // Prints the nested PositionData through its own toString.
        return "Schema(position=" + this.position + ')';
    }
}
