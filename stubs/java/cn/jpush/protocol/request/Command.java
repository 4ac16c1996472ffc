// Replaces JPush's Command (superclass of the project's *Request files). Plain stand-in.
package cn.jpush.protocol.request;

public abstract class Command {

    abstract MessageWrapper createMessage(long timestamp, String localId);
}
