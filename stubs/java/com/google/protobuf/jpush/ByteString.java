// Replaces the JPush-repackaged protobuf's ByteString (immutable bytes, UTF-8 conversions). Plain stand-in.
package com.google.protobuf.jpush;

import java.nio.charset.Charset;

public final class ByteString {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final byte[] mBytes;

    private ByteString(byte[] bytes) {
        mBytes = bytes;
    }

    public static ByteString copyFromUtf8(String text) {
        return new ByteString(text.getBytes(UTF_8));
    }

    public String toStringUtf8() {
        return new String(mBytes, UTF_8);
    }
}
