/*
 * Lets Glide re-read a ByteBuffer from its start: each rewindAndGet moves the position back to
 * zero and returns the same buffer. The nested factory builds one rewinder per buffer and names
 * ByteBuffer as its data type.
 */
package app.resource;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    // 重置position，并返回处理后数据
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        // The position reset above goes through Buffer, so it binds to a method present on every
        // Java release; the limit is left unchanged, so re-reads stop at the current limit.
        return buffer;
    }

    // 可以在这里进行清理动作
    @Override
    public void cleanup() {
        // 无需进行清理动作
    }

    /**
     * Factory for producing {@link ByteBufferRewinder} from {@link ByteBuffer}s.
     * 从ByteBuffer产生的ByteBufferRewinder工厂
     */
    public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            // The new rewinder wraps the same buffer, not a copy, so reads through it move that
            // buffer's position.
            return new ByteBufferRewinder(data);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

    }

}
