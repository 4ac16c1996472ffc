// Replaces JPush's protobuf message Type23Proto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class Type23Proto {
}
