// Replaces RongCloud IMLib's io.rong.imlib.model.MessageContent: working replacement. Base of every
// message body; a registered subclass also has a (byte[]) constructor that decodes what encode() wrote.
package io.rong.imlib.model;

import android.os.Parcelable;

import java.util.List;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    /** Words searchMessages matches its keyword against; none by default. */
    public List<String> getSearchableWord() {
        return null;
    }
}
