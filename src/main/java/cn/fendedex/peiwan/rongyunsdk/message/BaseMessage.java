package cn.fendedex.peiwan.rongyunsdk.message;

import io.rong.imlib.model.MessageContent;

/**
 * Common part of the project's custom IM messages: the top-level JSON keys "title", "from", "to",
 * "type" and "titleColor". Subclasses fill the fields in their JSON constructor and write/read them
 * in their parcel code themselves.
 */
public abstract class BaseMessage extends MessageContent {

    protected String title;
    protected String from;
    protected String to;
    protected String type;
    /** Colour of the title without the leading '#'; providers prepend it. */
    protected String titleColor;

    /**
     * Receive time of the carrying Message, copied onto the content by list screens that keep only
     * contents. Not part of the JSON or the parcel.
     */
    protected long receivedTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }
}
