package app.resource;

import f5.j_2;

import k4.v;

/**
 * get() returns the stored array itself, not a copy, so changes through it persist.
 */
public class ByteArrayResource implements v<byte[]> {

    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = j_2.d(data);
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
        // Size is the array length in bytes.
        return data.length;
    }

    @Override
    public void recycle() {
        // nothing to do
    }

}
