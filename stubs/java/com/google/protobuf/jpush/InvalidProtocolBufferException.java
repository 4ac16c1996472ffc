// Replaces the JPush-repackaged protobuf's InvalidProtocolBufferException. Plain stand-in.
package com.google.protobuf.jpush;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {

    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
