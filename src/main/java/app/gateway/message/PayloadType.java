/*
 * Maps the single payload kind POSITION to its numeric code 1.
 */
package app.gateway.message;

public enum PayloadType {
    POSITION(1);

    public final int code;
    PayloadType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

}
