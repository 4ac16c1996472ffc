// Replaces JPush's protobuf message PacketBody (the meta and one body of the packet's type), referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class PacketBody {

    final BodyMeta meta;
    final Object body;

    PacketBody(BodyMeta meta, Object body) {
        this.meta = meta;
        this.body = body;
    }

    public static PacketBodyBuilder newBuilder() {
        return new PacketBodyBuilder();
    }

    /**
     * Gives null when no meta was set, where protobuf returns the default instance.
     */
    public BodyMeta getMeta() {
        return meta;
    }

    /**
     * Every getter from here down gives null unless the body holds that exact type, while a
     * protobuf getter returns the field's default instance and never null.
     */
    public TimeProto getTimeProto() {
        return body instanceof TimeProto ? (TimeProto) body : null;
    }

    public TagListProto getTagListProto() {
        return body instanceof TagListProto ? (TagListProto) body : null;
    }

    public GroupListProto getGroupListProto() {
        return body instanceof GroupListProto ? (GroupListProto) body : null;
    }

    public IdListProto getIdListProto() {
        return body instanceof IdListProto ? (IdListProto) body : null;
    }

    public MsgIdListProto getMsgIdListProto() {
        return body instanceof MsgIdListProto ? (MsgIdListProto) body : null;
    }

    public NameProto getNameProto() {
        return body instanceof NameProto ? (NameProto) body : null;
    }

    public DeviceProto getDeviceProto() {
        return body instanceof DeviceProto ? (DeviceProto) body : null;
    }

    public AliasProto getAliasProto() {
        return body instanceof AliasProto ? (AliasProto) body : null;
    }

    public CountProto getCountProto() {
        return body instanceof CountProto ? (CountProto) body : null;
    }

    public Type1Proto getType1Proto() {
        return body instanceof Type1Proto ? (Type1Proto) body : null;
    }

    public Type2Proto getType2Proto() {
        return body instanceof Type2Proto ? (Type2Proto) body : null;
    }

    public Type3Proto getType3Proto() {
        return body instanceof Type3Proto ? (Type3Proto) body : null;
    }

    public Type7Proto getType7Proto() {
        return body instanceof Type7Proto ? (Type7Proto) body : null;
    }

    public Type12Proto getType12Proto() {
        return body instanceof Type12Proto ? (Type12Proto) body : null;
    }

    public Type13Proto getType13Proto() {
        return body instanceof Type13Proto ? (Type13Proto) body : null;
    }

    public Type14Proto getType14Proto() {
        return body instanceof Type14Proto ? (Type14Proto) body : null;
    }

    public Type15Proto getType15Proto() {
        return body instanceof Type15Proto ? (Type15Proto) body : null;
    }

    public Type16Proto getType16Proto() {
        return body instanceof Type16Proto ? (Type16Proto) body : null;
    }

    public Type23Proto getType23Proto() {
        return body instanceof Type23Proto ? (Type23Proto) body : null;
    }
}
