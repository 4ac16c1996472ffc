// Replaces JPush's protobuf builder of PacketBody, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class PacketBodyBuilder {

    private BodyMeta meta;
    private Object body;

    /**
     * Takes null without complaint, while a protobuf message setter throws NullPointerException;
     * each setter below behaves the same way.
     */
    public PacketBodyBuilder setMeta(BodyMeta value) {
        meta = value;
        return this;
    }

    public PacketBodyBuilder setTimeProto(TimeProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setTagListProto(TagListProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setGroupListProto(GroupListProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setIdListProto(IdListProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setMsgIdListProto(MsgIdListProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setNameProto(NameProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setDeviceProto(DeviceProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setAliasProto(AliasProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setCountProto(CountProto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType1Proto(Type1Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType2Proto(Type2Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType3Proto(Type3Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType7Proto(Type7Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType12Proto(Type12Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType13Proto(Type13Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType14Proto(Type14Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType15Proto(Type15Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType16Proto(Type16Proto value) {
        body = value;
        return this;
    }

    public PacketBodyBuilder setType23Proto(Type23Proto value) {
        body = value;
        return this;
    }

    public PacketBody build() {
        return new PacketBody(meta, body);
    }
}
