/*
 * Decodes, carries and parcels a RongCloud custom message tagged "SysCustom:Msg". Its only own
 * field is a subtitle, and the rest is the inherited header. The byte-array constructor reads
 * from, title, to, type and titleColor from the top-level JSON, and subTitle from the nested body
 * object. writeToParcel and the Parcel constructor move the six strings in one fixed order.
 */
package cn.fendedex.peiwan.rongyunsdk.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object name "SysCustom:Msg". The flags make the message count as unread and be kept in local
 * history.
 */
@MessageTag(value = "SysCustom:Msg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SysMessage extends BaseMessage {

    String subTitle;

    /**
     * Fields are set only for keys that are present. A JSONException is logged and leaves the
     * remaining fields unset. A payload without body yields a message whose subTitle is null.
     */
    public SysMessage(byte[] data) {
        Log.v("tag", "SysMessage 调用");
        String jsonStr = null;
        try {jsonStr = new String(data, "UTF-8");
            Log.v("tag", "SysMessage 内容：" + jsonStr);
        } catch (UnsupportedEncodingException e) {}
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has("from"))
                setFrom(object.optString("from"));
            if (object.has("title"))
                setTitle(object.optString("title"));
            if (object.has("to"))
                setTo(object.optString("to"));
            if (object.has("type"))
                setType(object.optString("type"));
            if(object.has("titleColor"))
                setTitleColor(object.optString("titleColor"));
            if (object.has("body")) {
                JSONObject jsonObject = object.optJSONObject("body");
                if (jsonObject.has("subTitle"))
                    subTitle = jsonObject.optString("subTitle");
            }
        } catch (JSONException e) {
            Log.v("tag", "SysMessage:"+e.getMessage());
        }
    }

    /**
     * Returns a UTF-8 JSON object holding only a fixed content text, not subTitle or the header.
     * Returns null only if UTF-8 is unsupported.
     */
    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            object.put("content", "发消息时会调用该方法");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads subTitle first and then the five header strings, the exact order writeToParcel writes
     * them. Both methods must change together.
     */
    protected SysMessage(Parcel parcel) {
        subTitle = parcel.readString();

        //设置BaseMessage
        from = parcel.readString();
        to = parcel.readString();
        title = parcel.readString();
        type = parcel.readString();
        titleColor = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subTitle);

        //获取BaseMessage
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(titleColor);
    }

    /**
     * Android finds this static field by name to recreate a SysMessage from a Parcel.
     */
    public static final Creator<SysMessage> CREATOR = new Creator<SysMessage>() {
        @Override
        public SysMessage createFromParcel(Parcel parcel) {
            return new SysMessage(parcel);
        }

        @Override
        public SysMessage[] newArray(int i) {
            return new SysMessage[i];
        }
    };

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String toString() {
        return "SysMessage{" +
                "title='"+title+'\''+
                ", from='"+from+'\''+
                ", to='"+to+'\''+
                ", type='"+type+'\''+
                ", subTitle='"+subTitle+'\''+
                '}';
    }
}
