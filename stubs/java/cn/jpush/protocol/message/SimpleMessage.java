// Replaces JPush's SimpleMessage (superclass of the project's KeyValueMessage). Plain stand-in.
package cn.jpush.protocol.message;

import java.nio.ByteBuffer;

public abstract class SimpleMessage extends h {

    public SimpleMessage(int version, int command, long writeTime) {
        this.buffer = ByteBuffer.allocate(8192);
    }

    protected abstract void writeBody();

    protected abstract void readBody();
}
