/*
 * Position section of a session start request: a list of dynamic strings, the static device
 * description and the token ids. Schema wraps it under "position", and Gson writes the three
 * fields under "dynamic", "static" and "token".
 */
package app.gateway.message;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PositionData {
    @com.google.gson.annotations.SerializedName("dynamic")
    private final List<String> dynamic;

    @com.google.gson.annotations.SerializedName("static")
    private final InitData staticData;

    @com.google.gson.annotations.SerializedName("token")
    private final TokenData token;

    public PositionData(List<String> dynamic, InitData staticData, TokenData token) {
        Intrinsics.checkParameterIsNotNull(dynamic, "dynamic");
        // The Java field is staticData because static is a reserved word; the null-check message
        // and the JSON key still say static.
        Intrinsics.checkParameterIsNotNull(staticData, "static");
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.dynamic = dynamic;
        this.staticData = staticData;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof PositionData)) {
            // Equality descends into InitData and TokenData equals, and the dynamic list must
            // match element by element in order.
            if(Intrinsics.areEqual(this.dynamic, ((PositionData)o).dynamic) && Intrinsics.areEqual(this.staticData, ((PositionData)o).staticData) && Intrinsics.areEqual(this.token, ((PositionData)o).token)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<String> dynamic = this.dynamic;
        // Hash combines the list, InitData and TokenData hashes with the same multiply-by-31 chain
        // used throughout.
        int result = ((dynamic == null ? 0 : dynamic.hashCode())) * 0x1F;
        InitData staticData = this.staticData;
        result = (result + (staticData == null ? 0 : staticData.hashCode())) * 0x1F;
        TokenData token = this.token;
        return result + (token == null ? 0 : token.hashCode());
    }

    @Override
    public String toString() {
        return "PositionData(dynamic=" + this.dynamic + ", static=" + this.staticData + ", token=" + this.token + ')';
    }
}
