// Replaces JPush's PacketCodec, referenced by the project's cn/jpush files: reads strings written as a
// 2-byte length and UTF-8 bytes. Plain stand-in.
package cn.jpush.push.codec;

import cn.jpush.android.util.g;
import cn.jpush.protocol.message.h;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class PacketCodec {

    public static String readShortString(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getShort() & 0xFFFF];
        buffer.get(bytes);
        return new String(bytes, Charset.forName("UTF-8"));
    }

    public static String readString(ByteBuffer buffer, h message) {
        byte[] bytes = new byte[g.b(buffer, message)];
        g.a(buffer, bytes, message);
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
