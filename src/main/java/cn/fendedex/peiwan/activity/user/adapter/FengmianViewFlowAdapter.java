/*
 * Adapter for a looping image flow: with two or more URLs it reports a huge count and maps each
 * position back onto the list, and a tap on any image opens PhotoUtil.lookAndDown at that image.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FengmianViewFlowAdapter extends BaseAdapter {
    Activity mContext;

    ArrayList<String> datas;

    public FengmianViewFlowAdapter(Activity context, ArrayList<String> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    /**
     * An empty list gives 0, one image gives 1 so it does not loop, and more give
     * Integer.MAX_VALUE so the flow can scroll on endlessly.
     */
    public int getCount() {
        int count = 0;
        if (datas.size() > 0) {
            if (datas.size() <= 1) {
                count = 1;
            } else {
                count = Integer.MAX_VALUE;
            }
            return count;
        }
        return count;
    }

    public Object getItem(int position) {
        // Uses the raw position, not the wrapped one, so positions at or past the list size return
        // null.
        if (datas != null && datas.size() > position) {
            return datas.get(position);
        } else {
            return null;
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        SimpleDraweeView img_icon;
        // Wraps the position onto the list, e.g. with 3 URLs position 7 shows index 1.
        final int index = position % datas.size();
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_viewflow_fengmian, null);
            img_icon = (SimpleDraweeView) view.findViewById(R.id.img_icon);

            // The tag holds the image view so a reused row skips findViewById.
            view.setTag(img_icon);
        } else {
            img_icon = (SimpleDraweeView) view.getTag();
        }

        img_icon.setImageURI(datas.get(index));

        img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the full list and the wrapped index so the viewer starts on the tapped
                // image.
                PhotoUtil.lookAndDown(mContext, datas, index);
            }
        });

        return view;
    }
}
