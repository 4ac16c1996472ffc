// Replaces Umeng share's UMImage (an image by URL, with an optional thumbnail). Plain stand-in.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final String url;
    UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
