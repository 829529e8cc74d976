/*
 * One resource ID, set in a static block, so not a compile-time constant.
 */
package app.resources2;

public final class WebsocketResourceIds {
    public static final int websocket_dynamic_schema;

    static {
        websocket_dynamic_schema = 2130903040;
    }
}
