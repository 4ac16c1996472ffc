/*
 * Represents a custom chat message tagged "Entry:Msg" that reports a user id, an integer status,
 * an error reason and a subtitle, alongside the shared BaseMessage fields. The byte[] constructor
 * decodes UTF-8 JSON. It reads from, title, to, type and titleColor at the top level and the four
 * entry fields from the nested "body". writeToParcel and the Parcel constructor carry all nine
 * fields in one order, and CREATOR links them for Android.
 */
package cn.fendedex.peiwan.rongyunsdk.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Entry:Msg",
        flag = 3)
public class EnterMessage extends BaseMessage {

    /**
     * status reads 0 both when "status" is missing and when optInt cannot read it as a number, so
     * a 0 alone does not tell these cases apart.
     */
    long uid;
    int status;
    String errorReason;
    String subTitle;

    public EnterMessage(byte[] data) {
        Log.v("tag", "EnterMessage 调用");
        String jsonStr = null;
        try {
            // Every Java platform must support UTF-8, so the empty catch below is not reached in
            // practice.
            jsonStr=new String(data,"UTF-8");
            Log.v("tag", "EnterMessage 内容：" + jsonStr);
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // Malformed JSON throws here and jumps to the catch, leaving all fields at their
            // defaults; has() checks mean absent keys leave fields unset.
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

            // Example: {"body":{"uid":5,"status":1,"errorReason":"full"}} sets uid 5, status 1 and
            // errorReason full, leaving subTitle and the shared fields null.
            if (jsonObject.has("body")){
                JSONObject jsonBody=jsonObject.optJSONObject("body");

                if(jsonBody.has("uid")){
                    this.uid=jsonBody.optLong("uid");
                }
                if(jsonBody.has("status")){
                    this.status=jsonBody.optInt("status");
                }
                if(jsonBody.has("errorReason")){
                    this.errorReason=jsonBody.optString("errorReason");
                }
                if(jsonBody.has("subTitle")){
                    this.subTitle=jsonBody.optString("subTitle");
                }
            }
        } catch (JSONException e) {
            Log.v("tag", "EnterMessage:" + e.getMessage());
        }

    }

    /**
     * The shared fields come back as from, to, title, type, titleColor, which is this class's own
     * order; it must match only this class's writeToParcel, not the other messages.
     */
    protected EnterMessage(Parcel in) {
        uid = in.readLong();
        status = in.readInt();
        errorReason = in.readString();
        subTitle = in.readString();

        from = in.readString();
        to = in.readString();
        title = in.readString();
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
     * Rebuilds an EnterMessage from a Parcel through the protected constructor; newArray only
     * allocates a null-filled array.
     */
    public static final Parcelable.Creator<EnterMessage> CREATOR = new Parcelable.Creator<EnterMessage>() {
        @Override
        public EnterMessage createFromParcel(Parcel in) {
            return new EnterMessage(in);
        }

        @Override
        public EnterMessage[] newArray(int size) {
            return new EnterMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeInt(status);
        dest.writeString(errorReason);
        dest.writeString(subTitle);

        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(titleColor);
    }


    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String toString() {
        return "EnterMessage{" +
                "title='" + title + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", type='" + type + '\'' +
                ", uid=" + uid +
                ", status=" + status +
                ", errorReason='" + errorReason + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }
}
