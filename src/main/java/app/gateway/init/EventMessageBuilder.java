package app.gateway.init;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

import app.gateway.message.InitData;
import app.gateway.message.InternalEventData;
import app.gateway.message.MessageData;
import app.gateway.message.PositionData;
import app.gateway.message.Schema;
import app.gateway.message.StartSessionData;
import app.gateway.message.TokenData;

import app.resources2.StringResourceIds;
import app.resources2.WebsocketResourceIds;

import rl.DeviceInformation;
import rl.MessageBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the JSON for the session start request and the per-event messages sent over the socket.
 */
public final class EventMessageBuilder implements MessageBuilder {

    public final DeviceInformation deviceInfo;
    public String appName;
    public String appVersion;
    public String requestId;
    public final Gson gson;
    public final Context context;

    public EventMessageBuilder(Context context, DeviceInformation deviceInfo)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(deviceInfo, "deviceInformationProvider");
        this.context = context;
        this.deviceInfo = deviceInfo;
        // Empty until setAppInfo is called. buildAppInfo sends whatever is set at that moment.
        this.appName = "";
        this.appVersion = "";
        // Replaced each time buildRequest runs. serialize stamps every event message with the
        // latest value.
        this.requestId = "";
        this.gson = new Gson();
    }

    @Override
    public void setAppInfo(String appName, String appVersion) {
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        this.appName = appName;
        this.appVersion = appVersion;
    }

    @Override
    public JSONObject buildJson() {
        try {
            // Each call creates a new request id through buildRequest. Event messages serialized
            // afterwards carry that new id.
            String json = this.gson.toJson(this.buildRequest());
            return new JSONObject(json);
        } catch (Throwable thrown) {
            // passes the checked JSONException on unchanged
            throw rethrow(thrown);
        }
    }

    public final List<Object> toSchemaValues(InternalEventData data) {
        // The eleven values are positional, so reordering them changes what each slot means to the
        // receiver.
        return CollectionsKt.listOf(new Object[]{data.getUpdateTime(), data.getSequenceNumber(), data.getLatitude(), data.getLongitude(), data.getSpeed(), data.getHeading(), data.getAltitude(), data.getHorizontalAccuracy(), data.getBatteryPercentage(), data.getEventType(), data.getCorrelationId()});
    }

    public final MessageData buildMessage(InternalEventData data) {
        return new MessageData(this.requestId, this.toSchemaValues(data));
    }

    public final PositionData buildPayload() {
        return new PositionData(this.getDynamicSchema(), this.buildAppInfo(), this.buildSchemaHeader());
    }

    public final InitData buildAppInfo() {
        return new InitData("Android", this.appName, this.deviceInfo.getAndroidId(), this.deviceInfo.getOsVersion(), this.deviceInfo.getDeviceType(), this.appVersion);
    }

    public final TokenData buildSchemaHeader() {
        // Header values come from string resources, not from device or session state.
        String thingId = this.context.getResources().getString(StringResourceIds.static_schema_header_thingId);
        Intrinsics.checkExpressionValueIsNotNull(thingId, "context.resources.getStr…ic_schema_header_thingId)");
        String accountId = this.context.getResources().getString(StringResourceIds.static_schema_header_accountId);
        Intrinsics.checkExpressionValueIsNotNull(accountId, "context.resources.getStr…_schema_header_accountId)");
        return new TokenData(thingId, accountId);
    }

    @Override
    public String serialize(InternalEventData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        String json = this.gson.toJson(this.buildMessage(data));
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(getMessageData(data))");
        return json;
    }

    public final List<String> getDynamicSchema() {
        String[] schema = this.context.getResources().getStringArray(WebsocketResourceIds.websocket_dynamic_schema);
        Intrinsics.checkExpressionValueIsNotNull(schema, "context.resources.getStr…websocket_dynamic_schema)");
        return ArraysKt.toList(schema);
    }

    public final Schema buildEnvelope() {
        return new Schema(this.buildPayload());
    }

    public final String generateRequestId() {
        String id = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(id, "UUID.randomUUID().toString()");
        this.requestId = id;
        return id;
    }

    public final StartSessionData buildRequest() {
        // generateRequestId stores the id as well as returning it. Building the request therefore
        // also sets the id used by later messages.
        return new StartSessionData(this.buildEnvelope(), this.generateRequestId(), 0, null, 12, null);
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, propagates without
     * wrapping. The RuntimeException return type only lets callers write "throw". The method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
