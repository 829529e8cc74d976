package resources;

/**
 * Resource ids read from attributes, where Integer.MIN_VALUE stands for "not set".
 */
public final class ResourceIds {

    /** The id, or null when the attribute was not set. */
    public static Integer resolveResourceId(int id) {
        return id == Integer.MIN_VALUE ? null : id;
    }

    private ResourceIds() {
    }
}
