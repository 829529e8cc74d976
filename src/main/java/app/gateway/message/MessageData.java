/*
 * Generic envelope pairing a string id with a list of arbitrary values, written by Gson as "id"
 * and "data".
 */
package app.gateway.message;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageData {
    @com.google.gson.annotations.SerializedName("id")
    private final String id;

    @com.google.gson.annotations.SerializedName("data")
    private final List<Object> data;

    public MessageData(String id, List<? extends Object> data) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.id = id;
        // The caller's list is stored as given, not copied, so later changes to it alter this
        // object's equals, hashCode and serialized form.
        this.data = ((List<Object>)data);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof MessageData)) {
            // List equality is element by element in order, so the same values in another order do
            // not match.
            if(Intrinsics.areEqual(this.id, ((MessageData)o).id) && Intrinsics.areEqual(this.data, ((MessageData)o).data)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int result = ((id == null ? 0 : id.hashCode())) * 0x1F;
        List<Object> data = this.data;
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "MessageData(id=" + this.id + ", data=" + this.data + ')';
    }
}
