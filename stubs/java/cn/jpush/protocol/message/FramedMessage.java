// Replaces JPush's FramedMessage (superclass of the project's CountMessage and ServerResponse): a message
// whose body starts with an error code (and its message when above 0). Plain stand-in.
package cn.jpush.protocol.message;

import cn.jpush.push.codec.PacketCodec;

import java.nio.ByteBuffer;

public abstract class FramedMessage extends h {

    protected int errorCode;
    protected String errorMessage;

    public FramedMessage(Session session, ByteBuffer buf) {
        this.buffer = buf;
    }

    public FramedMessage(int version, int command, long rid, long juid, int sid, String appKey) {
        this.buffer = ByteBuffer.allocate(8192);
    }

    protected void writeBody() {
        buffer.putShort((short) errorCode);
        if (errorCode > 0) {
            writeString(errorMessage);
        }
    }

    protected void readBody() {
        errorCode = buffer.getShort();
        if (errorCode > 0) {
            errorMessage = PacketCodec.readString(buffer, this);
        }
    }
}
