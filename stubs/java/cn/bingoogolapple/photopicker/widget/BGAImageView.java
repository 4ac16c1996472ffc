// Replaces BGAPhotoPicker's BGAImageView (an ImageView used as BGAImage.display target). Working replacement.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BGAImageView extends ImageView {

    public BGAImageView(Context context) {
        this(context, null);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
