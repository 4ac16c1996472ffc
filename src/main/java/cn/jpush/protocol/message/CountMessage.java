/*
 * Builds and parses a framed message whose body ends with one integer count. When sending, the
 * five-argument constructor passes fixed header values to the parent and stores the count, and
 * writeBody appends the count after the parent's fields. When receiving, the session/buffer
 * constructor hands the buffer to the parent, and readBody reads the count only if the parent left
 * errorCode at zero or below. Otherwise readBody logs the error code and message. A string table
 * filled at class load supplies the fixed text for that log line and for toString.
 */
package cn.jpush.protocol.message;

import cn.jpush.android.util.BufferReader;
import cn.jpush.push.codec.Logger2;
import java.nio.ByteBuffer;

public final class CountMessage extends FramedMessage {

    /**
     * Filled once by the static block. Slots 3 and 2 frame the error log line, and slots 1 and 0
     * frame toString.
     */
    private static final String[] STRINGS;

    /**
     * Set by the sending constructor or by readBody. It keeps its default 0 when a received frame
     * carries a positive error code.
     */
    private int count;

    static {
        // Each pass of the outer loop turns the current literal into text by XORing every char
        // with one of five keys, chosen by the char's position mod 5. For example, position 7
        // gives 7 mod 5 = 2, so case 2 and key 108. The result is interned and stored in the slot
        // named by index.
        String[] decoded = new String[4];
        String encoded = "";
        int step = -1;
        String[] result = decoded;
        int index = 0;
        // Slots fill in the order 0, 1, 2, 3 while step moves from -1 through 0 and 1 to 2. The
        // case for step 2 publishes the array and leaves the loop.
        next: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int state;
            // Text of at most one char starts in the XOR state. Longer text starts in the bounds
            // check, which hands back to the XOR state until pos reaches length.
            if (length <= 1) {
                pos = 0;
                state = 0;
            } else {
                pos = 0;
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int keyIndex = pos;
                    char[] target = chars;
                    while (true) {
                        char ch = target[pos];
                        int key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 77;
                                break;
                            case 1:
                                key = 54;
                                break;
                            case 2:
                                key = 108;
                                break;
                            case 3:
                                key = 43;
                                break;
                            default:
                                key = 70;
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
                    // Interning makes equal decoded texts share one instance.
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            index = 2;
                            decoded = result;
                            step = 1;
                            continue next;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            decoded = result;
                            encoded = "";
                            step = 2;
                            continue next;
                        case 2:
                            decoded[index] = value;
                            STRINGS = result;
                            break next;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            index = 1;
                            decoded = result;
                            step = 0;
                            continue next;
                    }
                }
                state = 0;
            }
        }
    }

    public CountMessage(Session session, ByteBuffer buf) {
        super(session, buf);
    }

    /**
     * The flags and userName arguments are not stored anywhere. The parent receives 2, 10, the
     * write time, the message id, 0 and null.
     */
    public CountMessage(long writeTime, long msgId, int flags, String userName, int count) {
        super(2, 10, writeTime, msgId, 0, null);
        this.count = count;
    }

    @Override
    public final void writeBody() {
        // The parent's fields are written first, so the count is the last int of the body, which
        // is the order readBody reads them in.
        super.writeBody();
        writeInt(this.count);
    }

    @Override
    public final void readBody() {
        super.readBody();
        // A positive code means no count follows, so the message is logged instead. Zero and
        // negative codes fall through to the read.
        if (errorCode > 0) {
            Logger2.error(new StringBuilder(STRINGS[3]).append(this.errorCode)
                    .append(STRINGS[2]).append(this.errorMessage).toString());
        } else {
            // The reader receives this message along with the shared buffer.
            this.count = BufferReader.readInt(this.buffer, this);
        }
    }

    @Override
    public final String toString() {
        // The output is a prefix, the count, a separator, then the parent's own text.
        return new StringBuilder(STRINGS[1]).append(this.count)
                .append(STRINGS[0]).append(super.toString()).toString();
    }
}
