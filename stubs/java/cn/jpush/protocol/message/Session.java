// Replaces JPush's Session (a connection a received message belongs to), referenced by the project's
// cn/jpush files. Plain stand-in.
package cn.jpush.protocol.message;

public class Session {
}
