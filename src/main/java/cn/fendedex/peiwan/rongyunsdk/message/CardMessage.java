/*
 * Models a companion's profile card sent as a custom chat message tagged "SysCustom:UserCard". The
 * byte[] constructor decodes incoming UTF-8 JSON. It puts the top-level from, title, to and type
 * into the BaseMessage fields. The nested "body" object fills the card fields, including a list of
 * game names built from a JSON array. Android's Parcel path runs through writeToParcel and the
 * protected Parcel constructor, which must agree on field order, with CREATOR tying the two
 * together.
 */
package cn.fendedex.peiwan.rongyunsdk.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 陪玩名片消息实体
 */
@MessageTag(value = "SysCustom:UserCard",
        flag = 3)
public class CardMessage extends BaseMessage{


    /**
     * Card fields default to 0, 0.0 or null when their body key is missing or when parsing stops
     * at a JSONException.
     */
    long uid;
    String nickName;

    String voice;     //语音url
    int voiceLength;  //语音时长
    int orderCount;  //已接单数
    String subTitle; //副标题
    double minPrice; //最小价格
    String banner;   //背景图
    /**
     * Null rather than an empty list when the key is absent, the value is not an array, or the
     * array is empty.
     */
    List<String> gameNames ; //游戏名称
    int entryType ;          //进场方式

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<String> getGameNames() {
        return gameNames;
    }

    public void setGameNames(List<String> gameNames) {
        this.gameNames = gameNames;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    /**
     * Mirrors writeToParcel field by field: the ten card fields first, then from, to, title and
     * type; a mismatch on either side misreads every later value.
     */
    protected CardMessage(Parcel in) {
        uid = in.readLong();
        nickName = in.readString();
        voice = in.readString();
        voiceLength = in.readInt();
        orderCount = in.readInt();
        subTitle=in.readString();
        minPrice=in.readDouble();
        banner=in.readString();
        // createStringArrayList pairs with writeStringList and gives back null when a null list
        // was written, so a card without games stays null after the round trip.
        gameNames=in.createStringArrayList();
        entryType=in.readInt();


        from = in.readString();
        to = in.readString();
        title = in.readString();
        type = in.readString();
    }




    public CardMessage(byte[] data) {
        Log.v("tag", "CardMessage 调用");
        String jsonStr = null;
        try {
            // Every Java platform must support UTF-8, so the empty catch below is not reached in
            // practice.
            jsonStr=new String(data,"UTF-8");
            Log.v("tag", "CardMessage 内容：" + jsonStr);
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // Malformed JSON throws here and lands in the catch with every field still at its
            // default; has() checks keep absent keys from overwriting fields with opt* fallbacks.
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
            // Example: {"type":"t","body":{"uid":7,"minPrice":9.5,"gameNames":["a","b"]}} gives
            // type t, uid 7, minPrice 9.5 and gameNames [a, b], with the other card fields at
            // their defaults.
            if (jsonObject.has("body")){
                JSONObject jsonBody=jsonObject.optJSONObject("body");

                if(jsonBody.has("uid")){
                    this.uid=jsonBody.optLong("uid");
                }
                if(jsonBody.has("nickName")){
                    this.nickName=jsonBody.optString("nickName");
                }
                if(jsonBody.has("voice")){
                    this.voice=jsonBody.optString("voice");
                }
                if(jsonBody.has("voiceLength")){
                    this.voiceLength=jsonBody.optInt("voiceLength");
                }
                if(jsonBody.has("orderCount")){
                    this.orderCount=jsonBody.optInt("orderCount");
                }
                if(jsonBody.has("minPrice")){
                    // optDouble falls back to NaN, not 0, when the value cannot be read as a
                    // number, so minPrice may hold NaN.
                    this.minPrice=jsonBody.optDouble("minPrice");
                }
                if(jsonBody.has("banner")){
                    this.banner=jsonBody.optString("banner");
                }
                if(jsonBody.has("subTitle")){
                    this.subTitle=jsonBody.optString("subTitle");
                }
                // optJSONArray returns null for a non-array value, and an empty array is also
                // skipped, so [] keeps gameNames null while ["x"] gives a one-element list.
                if(jsonBody.has("gameNames")){
                    JSONArray arr=jsonBody.optJSONArray("gameNames");
                    if(arr!=null&& arr.length()>0){
                        List<String> gameNames=new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            // getString can throw JSONException, which jumps to the outer catch;
                            // gameNames then stays unassigned and entryType is never read.
                            gameNames.add(arr.getString(i));
                        }
                        this.gameNames=gameNames;
                    }
                }
                if(jsonBody.has("entryType")){
                    this.entryType=jsonBody.optInt("entryType");
                }

            }
        } catch (JSONException e) {
            Log.v("tag", "CardMessage 异常:" + e.getMessage());
        }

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
     * Android calls createFromParcel to rebuild a card through the protected constructor; newArray
     * only allocates a null-filled array.
     */
    public static final Parcelable.Creator<CardMessage> CREATOR = new Parcelable.Creator<CardMessage>() {
        @Override
        public CardMessage createFromParcel(Parcel in) {
            return new CardMessage(in);
        }

        @Override
        public CardMessage[] newArray(int size) {
            return new CardMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nickName);
        dest.writeString(voice);
        dest.writeInt(voiceLength);
        dest.writeInt(orderCount);
        dest.writeString(subTitle);
        dest.writeDouble(minPrice);
        dest.writeString(banner);
        dest.writeStringList(gameNames);
        dest.writeInt(entryType);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(title);
        dest.writeString(type);
    }

    @Override
    public String toString() {
        return "CardMessage{" +
                "uid=" + uid +
                ", nickName='" + nickName + '\'' +
                ", voice='" + voice + '\'' +
                ", voiceLength=" + voiceLength +
                ", gameNames=" + gameNames +
                ", entryType=" + entryType +
                ", orderCount=" + orderCount +
                ", subTitle='" + subTitle + '\'' +
                ", minPrice=" + minPrice +
                ", banner='" + banner + '\'' +
                '}';
    }


    /**
     * Returns the same static CREATOR instance as the public field.
     */
    public static Parcelable.Creator<CardMessage> getCREATOR() {
        return CREATOR;
    }
}
