// Replaces JPush's protobuf message BodyMeta, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class BodyMeta {
}
