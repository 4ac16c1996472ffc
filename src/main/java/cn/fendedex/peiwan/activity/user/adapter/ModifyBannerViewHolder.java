/*
 * One cell of an editable image grid. The type passed to the constructor decides the cell's role:
 * type 1 shows an image from its URI with a delete button, and any other type is the add cell,
 * whose icon tap asks for a new image. The holder only reports taps to IImgOptionListener, which
 * owns the image list.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;

public class ModifyBannerViewHolder extends MyRecyclerViewHolder {

    private SimpleDraweeView img_icon;
    private ImageView img_delete;
    private int type;
    private BaseActivity activity;
    /**
     * Receives delete with the tapped cell's item or add from the add cell; it must be non-null
     * for either tap to work.
     */
    IImgOptionListener imgOptionListener;

    public ModifyBannerViewHolder(View view, BaseActivity activity, IImgOptionListener imgOptionListener, int type) {
        super(view);

        img_icon = (SimpleDraweeView) view.findViewById(R.id.img_icon);
        img_delete = (ImageView) view.findViewById(R.id.img_delete);

        this.imgOptionListener = imgOptionListener;
        this.type = type;
    }

    @Override
    public void bindViewHolder(final DataItem item) {
        // Both roles cast the data to String, so even the add cell's item must carry a String or
        // null.
        final String data = (String) item.getData();
        // Because type is fixed per holder, a recycled holder never switches roles, and listeners
        // set in one branch do not carry over to the other.
        if (type == 1) {
            img_icon.setImageURI(data);
            img_delete.setVisibility(View.VISIBLE);
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgOptionListener.delete(item);
                }
            });
        } else {
            img_delete.setVisibility(View.GONE);
            img_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgOptionListener.add();
                }
            });

        }
    }

    /**
     * Callbacks from an image cell: delete receives the bound DataItem to remove, and add asks for
     * a new image.
     */
    public interface IImgOptionListener {
        public void delete(DataItem e);

        public void add();
    }
}
