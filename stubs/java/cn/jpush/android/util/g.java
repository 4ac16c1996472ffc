// Replaces JPush's obfuscated buffer helper g, referenced by the project's cn/jpush files: b() reads a 2-byte
// length, a() reads that many bytes. Plain stand-in.
package cn.jpush.android.util;

import cn.jpush.protocol.message.h;

import java.nio.ByteBuffer;

public class g {

    public static int b(ByteBuffer buffer, h message) {
        return buffer.getShort() & 0xFFFF;
    }

    public static void a(ByteBuffer buffer, byte[] dst, h message) {
        buffer.get(dst);
    }
}
