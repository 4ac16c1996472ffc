/*
 * Decodes, carries and parcels a RongCloud custom message tagged "Order:Msg". It holds an order
 * id, buyer and seller ids, an integer status, a subtitle and a game icon. The byte-array
 * constructor reads the inherited header keys from the top-level JSON and the order fields from
 * the nested body object. writeToParcel, the Parcel constructor and CREATOR move the same values
 * across process boundaries in a fixed order. getSearchableWord and toString expose the message to
 * search and to logging.
 */
package cn.fendedex.peiwan.rongyunsdk.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counted toward unread totals and persisted in RongCloud's local store under the object name
 * "Order:Msg".
 */
@MessageTag(value = "Order:Msg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OrderMessage extends BaseMessage {


    long oid;
    long buyerId;
    long sellerId;
    int status;
    String subTitle;
    String gameIco;

    /**
     * Keys are copied only when present. A JSONException ends parsing, and the fields read so far
     * are kept. For a body of {"oid":12,"status":2}, oid becomes 12 and status 2, while buyerId
     * and sellerId stay 0.
     */
    public OrderMessage(byte[] inPut) {
        String jsonStr = null;
        try {jsonStr = new String(inPut, "UTF-8");
            Log.v("tag", "OrderMessage 内容：" + jsonStr); } catch (UnsupportedEncodingException e) {}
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
                if (jsonObject.has("oid"))
                    oid = jsonObject.optLong("oid");
                if (jsonObject.has("buyerId"))
                    buyerId = jsonObject.optLong("buyerId");
                if (jsonObject.has("sellerId"))
                    sellerId = jsonObject.optLong("sellerId");
                if (jsonObject.has("status"))
                    status = jsonObject.optInt("status");
                if (jsonObject.has("subTitle"))
                    subTitle = jsonObject.optString("subTitle");
                if(jsonObject.has("gameIco"))
                    gameIco = jsonObject.optString("gameIco");
            }
        } catch (JSONException e) {
            Log.v("tag", "OrderMessage:"+e.getMessage());
        }
    }

    /**
     * Sends only a one-key JSON object with a fixed content text in UTF-8; the order fields are
     * not written. Returns null only when UTF-8 is unavailable.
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
     * Must mirror writeToParcel: three longs, an int and two strings, then the five inherited
     * strings. Any mismatch in type or order shifts all later reads.
     */
    protected OrderMessage(Parcel parcel) {
        oid = parcel.readLong();
        buyerId = parcel.readLong();
        sellerId = parcel.readLong();
        status = parcel.readInt();
        subTitle = parcel.readString();
        gameIco = parcel.readString();

        //设置BaseMessage
        from = parcel.readString();
        to = parcel.readString();
        title = parcel.readString();
        type = parcel.readString();
        titleColor = parcel.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(oid);
        dest.writeLong(buyerId);
        dest.writeLong(sellerId);
        dest.writeInt(status);
        dest.writeString(subTitle);
        dest.writeString(gameIco);

        //获取BaseMessage
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(titleColor);
    }

    /**
     * Android resolves this static field by name when unparcelling. It delegates to the Parcel
     * constructor.
     */
    public static final Creator<OrderMessage> CREATOR = new Creator<OrderMessage>() {
        public OrderMessage createFromParcel(Parcel source) {
            return new OrderMessage(source);
        }

        @Override
        public OrderMessage[] newArray(int i) {
            return new OrderMessage[i];
        }
    };

    /**
     * Returns the tag string itself as the single keyword. A search for "Order:Msg" matches these
     * messages, but text in subTitle or the ids does not.
     */
    @Override
    public List<String> getSearchableWord() {
        //如果要在会话列表或聊天页面搜索该消息，必须实现这个方法，返回消息内容的关键字
        List<String> result = new ArrayList<>();
        result.add("Order:Msg");

        return result;
    }

    /**
     * Builds a debug string of the header strings and order fields. Null strings print as null.
     */
    public String toString(){
        return "OrderMessage{" +
                "title='"+title+'\''+
                ", from='"+from+'\''+
                ", to='"+to+'\''+
                ", type='"+type+'\''+
                ", oid="+oid+
                ", buyerId="+buyerId+
                ", sellerId="+sellerId+
                ", status="+status+
                ", subTitle='"+subTitle+'\''+
                '}';
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getGameIco() {
        return gameIco;
    }

    public void setGameIco(String gameIco) {
        this.gameIco = gameIco;
    }

    /**
     * Returns the same shared CREATOR instance as the static field.
     */
    public static Creator<OrderMessage> getCREATOR() {
        return CREATOR;
    }
}
