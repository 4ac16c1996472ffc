// Replaces JPush's obfuscated message base h (missing beside the project's cn/jpush/protocol/message files):
// a message with its buffer and the writers the subclasses use. Plain stand-in.
package cn.jpush.protocol.message;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class h {

    protected ByteBuffer buffer;

    protected void writeInt(int value) {
        buffer.putInt(value);
    }

    protected void writeLong(long value) {
        buffer.putLong(value);
    }

    protected void writeString(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(Charset.forName("UTF-8"));
        buffer.putShort((short) bytes.length);
        buffer.put(bytes);
    }
}
