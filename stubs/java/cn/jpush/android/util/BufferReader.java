// Replaces JPush's BufferReader, referenced by the project's cn/jpush files: reads numbers from a message
// buffer. Plain stand-in.
package cn.jpush.android.util;

import cn.jpush.protocol.message.h;

import java.nio.ByteBuffer;

public class BufferReader {

    public static int readInt(ByteBuffer buffer, h message) {
        return buffer.getInt();
    }

    public static long readLong(ByteBuffer buffer, h message) {
        return buffer.getLong();
    }
}
