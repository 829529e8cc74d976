package app.gateway.message;

import yo.r_2;

public final class Schema {
    @xa.c_2("position")
    private final PositionData position;

    public Schema(PositionData position) {
        r_2.g(position, "position");
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof Schema)) {
            if(r_2.a(this.position, ((Schema)o).position)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PositionData position = this.position;
        // The hash is exactly PositionData's hash, so a Schema and its own position collide in a
        // mixed-type map; equals still tells them apart by class.
        return (position == null ? 0 : position.hashCode());
    }

    @Override
    public String toString() {
        return "Schema(position=" + this.position + ')';
    }
}
