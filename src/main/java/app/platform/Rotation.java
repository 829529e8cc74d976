/*
 * Rotations in 90-degree steps with their degree values; there is no zero entry, so no rotation is
 * the plain int 0 in BitmapProcessor.
 */
package app.platform;

public enum Rotation {
    DEGREE_90(90),
    DEGREE_180(180),
    DEGREE_270(270);

    public final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }

    /**
     * Returns a new array on each call, in ascending degree order.
     */
    public static Rotation[] all() {
        return new Rotation[]{DEGREE_90, DEGREE_180, DEGREE_270};
    }
}
