// Replaces RongCloud IMKit's io.rong.imkit.widget.AsyncImageView (portrait view): working replacement
// on Fresco's SimpleDraweeView, which loads the portrait Uri.
package io.rong.imkit.widget;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

public class AsyncImageView extends SimpleDraweeView {

    public AsyncImageView(Context context) {
        super(context);
    }
}
