package app.gateway.message;

import java.util.List;

import yo.r_2;

public final class MessageData {
    @xa.c_2("id")
    private final String id;

    @xa.c_2("data")
    private final List<Object> data;

    public MessageData(String id, List<? extends Object> data) {
        r_2.g(id, "id");
        r_2.g(data, "data");
        this.id = id;
        // The list is kept as passed, not copied, so later changes by the caller show up in
        // equals, hashCode and toString. The cast only widens the static element type.
        this.data = ((List<Object>)data);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof MessageData)) {
            if(r_2.a(this.id, ((MessageData)o).id) && r_2.a(this.data, ((MessageData)o).data)) {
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
