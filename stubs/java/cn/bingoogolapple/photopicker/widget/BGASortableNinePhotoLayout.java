// Replaces BGAPhotoPicker's BGASortableNinePhotoLayout: an editable three-column photo grid with up to nine
// photos, an "add" cell after them, a delete badge on each photo and long-press drag to reorder; every action
// goes to the delegate (the caller removes photos itself). Working replacement.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import java.util.ArrayList;
import java.util.Collections;

public class BGASortableNinePhotoLayout extends RecyclerView {

    private static final int MAX_ITEM_COUNT = 9;

    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    /**
     * Custom layout attributes are not read, and there are no setters for them. The grid always
     * has three columns, up to nine photos, an add cell, delete badges and drag sorting, whereas
     * the library lets its attributes and setters change the item limit, span count, and editable
     * and sortable modes.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ImageView image = BGANinePhotoLayout.squareImage(parent.getContext());
                cell.addView(image);
                ImageView delete = new ImageView(parent.getContext());
                delete.setImageResource(android.R.drawable.ic_delete);
                int size = BGABaseAdapterUtil.dp2px(22);
                cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
                final ViewHolder holder = new ViewHolder(cell) {
                };
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (mDelegate == null || position == NO_POSITION) {
                            return;
                        }
                        if (isPhoto(position)) {
                            mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, mData.get(position), mData);
                        } else {
                            mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, mData);
                        }
                    }
                });
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (mDelegate != null && isPhoto(position)) {
                            mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, mData.get(position), mData);
                        }
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ViewGroup cell = (ViewGroup) holder.itemView;
                ImageView image = (ImageView) cell.getChildAt(0);
                if (isPhoto(position)) {
                    BGANinePhotoLayout.display(image, mData.get(position));
                    cell.getChildAt(1).setVisibility(VISIBLE);
                } else {
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    image.setImageResource(android.R.drawable.ic_input_add);
                    cell.getChildAt(1).setVisibility(GONE);
                }
            }

            @Override
            public int getItemCount() {
                return mData.size() < MAX_ITEM_COUNT ? mData.size() + 1 : mData.size();
            }
        });
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder holder) {
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return isPhoto(holder.getAdapterPosition()) ? makeMovementFlags(drag, 0) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                if (!isPhoto(fromPosition) || !isPhoto(toPosition)) {
                    return false;
                }
                Collections.swap(mData, fromPosition, toPosition);
                getAdapter().notifyItemMoved(fromPosition, toPosition);
                if (mDelegate != null) {
                    mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, mData);
                }
                return true;
            }

            @Override
            public void onSwiped(ViewHolder holder, int direction) {
                // no swipe direction is enabled, so this is never called
            }
        }).attachToRecyclerView(this);
    }

    private boolean isPhoto(int position) {
        return position >= 0 && position < mData.size();
    }

    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : photos;
        getAdapter().notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
