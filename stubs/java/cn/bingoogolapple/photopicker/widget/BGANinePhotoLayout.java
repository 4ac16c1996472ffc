// Replaces BGAPhotoPicker's BGANinePhotoLayout: shows a list of photo paths/URLs as a three-column grid and
// reports taps to its delegate. Working replacement.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends RecyclerView {

    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Custom layout attributes are not read here. The grid always has three columns, 2dp
        // padding and a 120dp load size, whereas the library takes column count, spacing and
        // placeholder from its styleable attributes.
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = squareImage(parent.getContext());
                image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                final ViewHolder holder = new ViewHolder(image) {
                };
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (mDelegate != null && position != NO_POSITION) {
                            mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, mData.get(position), mData);
                        }
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                display((ImageView) holder.itemView, mData.get(position));
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        });
    }

    /** A square, centre-cropped cell as wide as its grid column. */
    static ImageView squareImage(Context context) {
        ImageView image = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int gap = BGABaseAdapterUtil.dp2px(2);
        image.setPadding(gap, gap, gap, gap);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    static void display(ImageView image, String path) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BGAImage.display(image, android.R.color.darker_gray, path, BGABaseAdapterUtil.dp2px(120));
    }

    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : photos;
        getAdapter().notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
