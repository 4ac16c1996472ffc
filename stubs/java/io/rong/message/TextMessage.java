// Replaces RongCloud's io.rong.message.TextMessage: working replacement. A plain text message, object
// name "RC:TxtMsg", encoded as the JSON {"content": "<text>"}.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {

    private String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public TextMessage(byte[] data) {
        try {
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content");
        } catch (JSONException e) {
            // Throws on malformed JSON, unlike the SDK's TextMessage, which logs the JSONException
            // and leaves the content unset.
            throw new IllegalArgumentException("not a text message: " + new String(data, StandardCharsets.UTF_8), e);
        }
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        return new JSONObject(Collections.singletonMap("content", content)).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public List<String> getSearchableWord() {
        return Collections.singletonList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
