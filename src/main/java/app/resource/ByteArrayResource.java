/*
 * Glide resource that holds a byte array and reports the array's length as its size.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Null data fails here with a NullPointerException instead of at a later get or getSize.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        // The byte count is the size Glide sees for this resource.
        return data.length;
    }

    @Override
    public void recycle() {
        // nothing to do
    }

}
