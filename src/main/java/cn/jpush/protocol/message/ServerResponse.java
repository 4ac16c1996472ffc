/*
 * Parses a framed server message that carries a message id, a title, a content string and an extra
 * string. The session/buffer constructor passes parsing to the parent, and readBody then branches
 * on the parent's error code. A positive code is logged, zero reads the four fields in order, and
 * a negative code reads nothing. writeBody emits the same four fields in the same order after the
 * parent's fields, so the written layout matches the read layout. A seven-slot string table filled
 * at class load supplies the fixed text for the log line and for toString.
 */
package cn.jpush.protocol.message;

import cn.jpush.android.util.BufferReader;
import cn.jpush.push.codec.Logger2;
import cn.jpush.push.codec.PacketCodec;
import java.nio.ByteBuffer;

public final class ServerResponse extends FramedMessage {

    private static final String[] STRINGS;

    /**
     * title, content and extra are each read with PacketCodec.readString. They stay null when the
     * response carried a nonzero code.
     */
    private String title;
    private String content;
    private long msgId;
    private String extra;
    private String sessionId;

    static {
        // Slots 0 through 6 are filled in order as step moves from -1 to 5, and the case for step
        // 5 publishes the array.
        String[] decoded = new String[7];
        int index = 0;
        String encoded = "";
        int step = -1;
        next: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int state;
            if (length <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int keyIndex = pos;
                    char[] target = chars;
                    while (true) {
                        char ch = target[pos];
                        int key;
                        // The five keys cycle by position. Position 0 uses 79, position 4 uses 34,
                        // and position 5 wraps back to 79.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 79;
                                break;
                            case 1:
                                key = 65;
                                break;
                            case 2:
                                key = 107;
                                break;
                            case 3:
                                key = 90;
                                break;
                            default:
                                key = 34;
                                break;
                        }
                        target[pos] = (char) (key ^ ch);
                        pos = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        target = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            encoded = "";
                            step = 1;
                            continue next;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "";
                            step = 2;
                            continue next;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            encoded = "";
                            step = 3;
                            continue next;
                        case 3:
                            decoded[index] = value;
                            index = 5;
                            encoded = "";
                            step = 4;
                            continue next;
                        case 4:
                            decoded[index] = value;
                            index = 6;
                            encoded = "";
                            step = 5;
                            continue next;
                        case 5:
                            decoded[index] = value;
                            STRINGS = decoded;
                            break next;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue next;
                    }
                }
                state = 0;
            }
        }
    }

    public ServerResponse(Session session, ByteBuffer buf) {
        super(session, buf);
    }

    /**
     * Stays 0 unless readBody saw an error code of exactly zero.
     */
    public final long getMsgId() {
        return msgId;
    }

    @Override
    protected final void writeBody() {
        super.writeBody();
        // The id is written as a long, followed by three strings, in the same order readBody
        // consumes them.
        writeLong(msgId);
        writeString(title);
        writeString(content);
        writeString(extra);
    }

    @Override
    protected final void readBody() {
        super.readBody();
        // A positive code means the body has no payload to parse, so only the code and message are
        // logged.
        if (errorCode > 0) {
            Logger2.error(new StringBuilder(STRINGS[1]).append(this.errorCode)
                    .append(STRINGS[0]).append(this.errorMessage).toString());
        } else {
            if (errorCode == 0) {
                // Each read receives this message alongside the buffer. The order long, title,
                // content, extra must match writeBody.
                msgId = BufferReader.readLong(buffer, this);
                title = PacketCodec.readString(buffer, this);
                content = PacketCodec.readString(buffer, this);
                extra = PacketCodec.readString(buffer, this);
            } else if (errorCode == 1007) {
                // consume the string that follows this code
                PacketCodec.readString(buffer, this);
            }
        }
    }

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final String getExtra() {
        return extra;
    }

    @Override
    public final String toString() {
        // The output is the id, title, content and extra, each after its own label, followed by
        // the parent's text.
        return new StringBuilder(STRINGS[4]).append(msgId).append(STRINGS[6]).append(title)
                .append(STRINGS[5]).append(content).append(STRINGS[2]).append(extra)
                .append(STRINGS[3]).append(super.toString()).toString();
    }
}
