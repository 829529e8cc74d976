/*
 * Top-level payload for starting a session: the Schema with position details, an id, a numeric
 * thing type and the client protocol version. Gson writes it as a JSON object under the
 * SerializedName keys, nesting Schema, then PositionData, then InitData and TokenData. Fields are
 * final and have no getters, so the object is built once and read back only by serialization,
 * equals and toString.
 */
package app.gateway.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartSessionData {
    @com.google.gson.annotations.SerializedName("schema")
    private final Schema schema;

    @com.google.gson.annotations.SerializedName("id")
    private final String id;

    @com.google.gson.annotations.SerializedName("thingType")
    private final int thingType;

    @com.google.gson.annotations.SerializedName("clientProtocolVersion")
    private final String clientProtocolVersion;

    /**
     * Only schema, id and clientProtocolVersion go through Intrinsics.checkParameterIsNotNull;
     * thingType is a primitive and accepts any int.
     */
    public StartSessionData(Schema schema, String id, int thingType, String clientProtocolVersion) {
        Intrinsics.checkParameterIsNotNull(schema, "schema");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(clientProtocolVersion, "clientProtocolVersion");
        this.schema = schema;
        this.id = id;
        this.thingType = thingType;
        this.clientProtocolVersion = clientProtocolVersion;
    }

    // Default-argument form: bit 4 of defaultsMask defaults thingType to 20, bit 8 defaults clientProtocolVersion to "1".
    public StartSessionData(Schema schema, String id, int thingType, String clientProtocolVersion, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 12 sets bits 4 and 8, giving thingType 20 and version "1"; mask 4 alone
        // keeps the passed version, which then must be non-null.
        this(schema, id, (defaultsMask & 4) != 0 ? 20 : thingType, (defaultsMask & 8) != 0 ? "1" : clientProtocolVersion);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof StartSessionData)) {
            // Matches only when schema, id, thingType and version all match, comparing the schema
            // through the nested equals chain down to TokenData.
            if(Intrinsics.areEqual(this.schema, ((StartSessionData)o).schema) && Intrinsics.areEqual(this.id, ((StartSessionData)o).id) && this.thingType == ((StartSessionData)o).thingType && Intrinsics.areEqual(this.clientProtocolVersion, ((StartSessionData)o).clientProtocolVersion)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Schema schema = this.schema;
        int result = ((schema == null ? 0 : schema.hashCode())) * 0x1F;
        String id = this.id;
        // The int thingType is added directly between the id and version hashes, keeping the
        // multiply-by-31 order of the fields.
        result = ((result + (id == null ? 0 : id.hashCode())) * 0x1F + this.thingType) * 0x1F;
        String clientProtocolVersion = this.clientProtocolVersion;
        return result + (clientProtocolVersion == null ? 0 : clientProtocolVersion.hashCode());
    }

    @Override
    public String toString() {
        return "StartSessionData(schema=" + this.schema + ", id=" + this.id + ", thingType=" + this.thingType + ", clientProtocolVersion=" + this.clientProtocolVersion + ')';
    }
}
