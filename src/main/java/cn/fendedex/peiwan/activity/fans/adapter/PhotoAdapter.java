/*
 * Feeds a grid one SimpleDraweeView per URL in the list it was given, each a fixed square whose
 * pixel size the constructor computes once. getView reuses the recycled view when the grid offers
 * one and only sets its URI again.
 */
package cn.fendedex.peiwan.activity.fans.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.fendedex.peiwan.util.DeviceUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Grid cells of an attention row: one 60dp square picture per URL (the row sizes the grid for
 * 60dp cells).
 */
public class PhotoAdapter extends BaseAdapter {

    private Activity context;
    /**
     * The caller's list is stored, not copied, so its later changes appear after
     * notifyDataSetChanged.
     */
    private List<String> urls;
    private int size;

    public PhotoAdapter(Activity context, List<String> urls) {
        this.context = context;
        this.urls = urls;
        size = DeviceUtils.dp2px(60, context);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever returns SimpleDraweeViews, so any recycled
        // convertView is one of them.
        SimpleDraweeView imageView = (SimpleDraweeView) convertView;
        if (imageView == null) {
            imageView = new SimpleDraweeView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        imageView.setImageURI(urls.get(position));
        return imageView;
    }
}
