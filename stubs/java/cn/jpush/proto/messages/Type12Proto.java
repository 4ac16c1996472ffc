// Replaces JPush's protobuf message Type12Proto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class Type12Proto {
}
