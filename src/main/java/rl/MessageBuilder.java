package rl;

import app.gateway.message.InternalEventData;

import org.json.JSONObject;

/**
 * Builds the gateway's JSON (app/gateway/init/EventMessageBuilder): the session start request and
 * each position message. The session calls it setup, buildSessionRequest and buildPositionJson.
 */
public interface MessageBuilder {
    void setAppInfo(String appName, String appVersion);

    JSONObject buildJson();

    String serialize(InternalEventData data);

    default void setup(String appName, String appVersion) {
        setAppInfo(appName, appVersion);
    }

    default JSONObject buildSessionRequest() {
        return buildJson();
    }

    default String buildPositionJson(InternalEventData data) {
        return serialize(data);
    }
}
