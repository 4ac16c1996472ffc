/*
 * Carries a feed post notice as a custom chat message tagged "FeedContent:Msg": the poster as a
 * User object and a subtitle, plus the shared BaseMessage fields. The byte[] constructor decodes
 * UTF-8 JSON and passes the body's "user" value, as text, to JsonUtils.parseJson2Obj to build the
 * User. Parceling writes the subtitle, then the User as a Serializable, then the five shared
 * fields, and the Parcel constructor reads them back in that order.
 */
package cn.fendedex.peiwan.rongyunsdk.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import cn.fendedex.peiwan.activity.dynamic.object.User;
import cn.fendedex.peiwan.util.JsonUtils;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "FeedContent:Msg",
        flag = 3)
public class FeedContentMessage extends BaseMessage {


    /**
     * Stays null when the body has no "user" key; otherwise it holds whatever
     * JsonUtils.parseJson2Obj returns, cast to User.
     */
    User user;     //动态发布人信息

    String subTitle; //副标题

    public FeedContentMessage(byte[] data) {
        Log.v("tag", "FeedContentMessage 调用");
        String jsonStr = null;
        try {
            jsonStr=new String(data,"UTF-8");
            Log.v("tag", "FeedContentMessage 内容：" + jsonStr);
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // Malformed JSON throws here and jumps to the catch, so user, subTitle and the shared
            // fields keep their defaults.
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

            if (jsonObject.has("body")){
                JSONObject jsonBody=jsonObject.optJSONObject("body");

                if(jsonBody.has("user")){
                    // optString turns a nested JSON object into its text form, which is then
                    // parsed into a User; a returned object of another type would fail at this
                    // cast.
                    this.user= (User) JsonUtils.parseJson2Obj(jsonBody.optString("user"),User.class);
                }
                if(jsonBody.has("subTitle")){
                    this.subTitle=jsonBody.optString("subTitle");
                }
            }
        } catch (JSONException e) {
            Log.v("tag", "FeedContentMessage:" + e.getMessage());
        }

    }

    protected FeedContentMessage(Parcel in) {

        subTitle = in.readString();
        // readSerializable must come right after subTitle to match writeToParcel; User implements
        // Serializable, as writeSerializable's parameter type requires.
        user=(User) in.readSerializable();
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
     * Rebuilds a FeedContentMessage from a Parcel through the protected constructor; newArray only
     * allocates a null-filled array.
     */
    public static final Parcelable.Creator<FeedContentMessage> CREATOR = new Parcelable.Creator<FeedContentMessage>() {
        @Override
        public FeedContentMessage createFromParcel(Parcel in) {
            return new FeedContentMessage(in);
        }

        @Override
        public FeedContentMessage[] newArray(int size) {
            return new FeedContentMessage[size];
        }
    };

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(subTitle);
        // Java serialization writes the User's non-transient state into the Parcel, so it must
        // stay second here to line up with the constructor's reads.
        dest.writeSerializable(user);


        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(titleColor);
    }

}
