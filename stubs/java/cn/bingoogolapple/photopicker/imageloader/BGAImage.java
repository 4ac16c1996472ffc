// Replaces BGAPhotoPicker's BGAImage: loads a local path or URL into an ImageView (through Glide, which the
// app already uses). Working replacement.
package cn.bingoogolapple.photopicker.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class BGAImage {

    public static void display(ImageView imageView, int loadingResId, String path, int size) {
        Object model = path != null && path.startsWith("/") ? new File(path) : path;
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().placeholder(loadingResId).error(loadingResId).override(size, size).centerCrop())
                .into(imageView);
    }
}
