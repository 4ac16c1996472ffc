/*
 * Carries a custom chat message tagged "Att:Msg" that describes a follower: a fan id, nickname,
 * head icon and subtitle, plus the from, to, title, type and titleColor fields inherited from
 * BaseMessage. The byte[] constructor decodes incoming UTF-8 JSON. It reads the top-level keys
 * into the shared fields and the nested "body" object into the follower fields. The Parcel
 * constructor and writeToParcel copy all nine fields in one fixed order, and CREATOR rebuilds
 * instances from a Parcel through that constructor.
 */
package cn.fendedex.peiwan.rongyunsdk.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Att:Msg",
        flag = 3)
public class AttentionMessage extends BaseMessage {



    /**
     * Follower fields; each keeps its default (0 or null) when its key is absent from the body or
     * when parsing stops at a JSONException.
     */
    long fansId;
    String nickName;
    String headIco;
    String subTitle;

    public AttentionMessage(byte[] data) {
        Log.v("tag", "AttentionMessage 调用");
        String jsonStr = null;
        try {
            // Every Java platform must support UTF-8, so the empty catch below is not reached in
            // practice and jsonStr is set here.
            jsonStr=new String(data,"UTF-8");
            Log.v("tag", "AttentionMessage 内容：" + jsonStr);
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // Malformed JSON throws here and jumps to the catch, leaving every field at its
            // default; each key is tested with has() so a missing key leaves its field unset
            // instead of taking an opt* fallback.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("from")) {
                this.setFrom(jsonObject.optString("from"));
            }
            if (jsonObject.has("title")) {
                this.setTitle(jsonObject.optString("title"));
            }
            if (jsonObject.has("to")) {
                this.setTo(jsonObject.optString("to"));
            }
            if (jsonObject.has("type")) {
                this.setType(jsonObject.optString("type"));
            }
            if(jsonObject.has("titleColor")){
                this.setTitleColor(jsonObject.optString("titleColor"));
            }

            // Follower data sits one level down, e.g.
            // {"from":"a","body":{"fansId":42,"nickName":"n"}} yields from a, fansId 42 and
            // nickName n, with headIco and subTitle still null.
            if (jsonObject.has("body")){
                JSONObject jsonBody=jsonObject.optJSONObject("body");

                if(jsonBody.has("fansId")){
                    // optLong coerces a numeric string such as "42" to 42 and returns 0 for a
                    // value it cannot read as a number.
                    this.fansId=jsonBody.optLong("fansId");
                }
                if(jsonBody.has("nickName")){
                    this.nickName=jsonBody.optString("nickName");
                }
                if(jsonBody.has("headIco")){
                    this.headIco=jsonBody.optString("headIco");
                }
                if(jsonBody.has("subTitle")){
                    this.subTitle=jsonBody.optString("subTitle");
                }
            }
        } catch (JSONException e) {
            Log.v("tag", "AttentionMessage:" + e.getMessage());
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes: the four follower fields, then title, from,
     * to, type, titleColor; changing one side alone shifts every later value.
     */
    protected AttentionMessage(Parcel in) {
        fansId = in.readLong();
        nickName = in.readString();
        headIco = in.readString();
        subTitle = in.readString();

        title = in.readString();
        from = in.readString();
        to = in.readString();
        type = in.readString();
        titleColor = in.readString();

    }




    @Override
    public byte[] encode() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("content","发消息时会调用该方法");

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        byte[] data=null;
        try {
            data=jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * Android uses this to rebuild messages from a Parcel through the protected constructor;
     * newArray only allocates a null-filled array.
     */
    public static final Parcelable.Creator<AttentionMessage> CREATOR = new Parcelable.Creator<AttentionMessage>() {
        @Override
        public AttentionMessage createFromParcel(Parcel in) {
            return new AttentionMessage(in);
        }

        @Override
        public AttentionMessage[] newArray(int size) {
            return new AttentionMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fansId);
        dest.writeString(nickName);
        dest.writeString(headIco);
        dest.writeString(subTitle);

        dest.writeString(title);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(type);
        dest.writeString(titleColor);
    }


    public long getFansId() {
        return fansId;
    }

    public void setFansId(long fansId) {
        this.fansId = fansId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String toString() {
        return "AttentionMessage{" +
                "title='" + title + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", type='" + type + '\'' +
                ", fansId=" + fansId +
                ", nickName='" + nickName + '\'' +
                ", headIco='" + headIco + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }
}
