/*
 * Decodes, carries and parcels a RongCloud custom message tagged "Feed:Msg". It holds a poster's
 * id, nickname and icon, a post's text and picture list, and a subtitle with an entry type. The
 * byte-array constructor parses the JSON payload: the top-level from, title, to, type and
 * titleColor go to the inherited header through its setters, and the nested body object fills this
 * class's fields. writeToParcel and the Parcel constructor move the same fields between processes,
 * and CREATOR is how Android rebuilds the object from a Parcel. encode sends a fixed one-key JSON
 * body.
 */
package cn.fendedex.peiwan.rongyunsdk.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the type under the object name "Feed:Msg". ISCOUNTED and ISPERSISTED make RongCloud
 * count it toward unread totals and keep it in local history.
 */
@MessageTag(value = "Feed:Msg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FeedMessage extends BaseMessage {

    //用户相关
    long idolId;
    String nickName;
    String headIco;

    //动态
    String feedText;
    List<String> feedPics;

    //结构体显示那一块
    String subTitle;
    int entryType;

    /**
     * Called with the received payload bytes. Each key is copied only when present, so an absent
     * key leaves its field at the default (0 or null). A JSONException stops parsing at that point
     * and is only logged: fields already set keep their values, and later ones stay at their
     * defaults.
     */
    public FeedMessage(byte[] data) {
        Log.v("tag", "FeedMessage 调用");
        String jsonStr = null;
        try {jsonStr = new String(data, "UTF-8");
            Log.v("tag", "FeedMessage 内容：" + jsonStr);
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
            // The body object holds all the feed fields. Without it, only the header is filled.
            if (object.has("body")) {
                JSONObject jsonObject = object.optJSONObject("body");
                if (jsonObject.has("idolId"))
                    idolId = jsonObject.optLong("idolId");
                if (jsonObject.has("nickName"))
                    nickName = jsonObject.optString("nickName");
                if (jsonObject.has("headIco"))
                    headIco = jsonObject.optString("headIco");
                if (jsonObject.has("feedText"))
                    feedText = jsonObject.optString("feedText");
                // An array such as ["a.jpg","b.jpg"] becomes a two-element list. An empty array or
                // a non-array value leaves feedPics null rather than an empty list.
                if (jsonObject.has("feedPics")) {
                    JSONArray array = jsonObject.optJSONArray("feedPics");
                    if (array != null && array.length() > 0) {
                        List<String> pic = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            pic.add(array.getString(i));
                        }
                        feedPics = pic;
                    }
                }
                if (jsonObject.has("subTitle"))
                    subTitle = jsonObject.optString("subTitle");
                if (jsonObject.has("entryType"))
                    entryType = jsonObject.optInt("entryType");
            }
        } catch (JSONException e) {
            Log.v("tag", "FeedMessage:"+e.getMessage());
        }
    }

    /**
     * Produces a JSON object with the single key content and a fixed text, encoded as UTF-8. None
     * of the fields above are included. Returns null only if UTF-8 encoding is unsupported.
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
     * Reads fields in exactly the order writeToParcel writes them: own fields first, then the five
     * inherited header strings. Changing the order or count on one side without the other
     * misaligns every later value.
     */
    protected FeedMessage(Parcel parcel) {
        idolId = parcel.readLong();
        nickName = parcel.readString();
        headIco = parcel.readString();
        feedText = parcel.readString();
        // A null list written by writeStringList comes back as null here, so an absent picture
        // list survives the round trip.
        feedPics = parcel.createStringArrayList();

        subTitle = parcel.readString();
        entryType = parcel.readInt();

        //设置BaseMessage
        from = parcel.readString();
        to = parcel.readString();
        title = parcel.readString();
        type = parcel.readString();
        titleColor = parcel.readString();
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(idolId);
        dest.writeString(nickName);
        dest.writeString(headIco);
        dest.writeString(feedText);
        dest.writeStringList(feedPics);

        dest.writeString(subTitle);
        dest.writeInt(entryType);

        //获取BaseMessage
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(titleColor);
    }

    /**
     * Android looks up this static field by name to rebuild FeedMessage objects. It delegates to
     * the Parcel constructor.
     */
    public static final Creator<FeedMessage> CREATOR = new Creator<FeedMessage>() {
        @Override
        public FeedMessage createFromParcel(Parcel parcel) {
            return new FeedMessage(parcel);
        }

        @Override
        public FeedMessage[] newArray(int i) {
            return new FeedMessage[i];
        }
    };

    public long getIdolId() {
        return idolId;
    }

    public void setIdolId(long idolId) {
        this.idolId = idolId;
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

    public String getFeedText() {
        return feedText;
    }

    public void setFeedText(String feedText) {
        this.feedText = feedText;
    }

    public List<String> getFeedPics() {
        return feedPics;
    }

    public void setFeedPics(List<String> feedPics) {
        this.feedPics = feedPics;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
}
