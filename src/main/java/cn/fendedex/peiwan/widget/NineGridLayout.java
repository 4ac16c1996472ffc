/*
 * Lays out up to nine square image cells, or every cell when show-all is on, in a grid three
 * columns wide inside a fixed 190dp width. setUrlList copies the URLs and calls
 * notifyDataSetChanged, which works out the row count, resizes this view's height, then inflates
 * one drawee per URL. Each cell is placed with an explicit layout() call. Subclasses supply
 * displayImage to load each URL and onItemClick to handle a tap. An empty or null list hides the
 * whole view.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.DeviceUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract grid of square image cells, at most three columns and, unless show-all is on, three rows. Subclasses decide how
 * each URL is loaded and what a tap does.
 */
public abstract class NineGridLayout extends ViewGroup {

    /**
     * Gap in pixels between adjacent cells, taken from the styled attribute or from setSpacing.
     */
    private float mSpacing = 3f;

    protected Context context;
    private final static float DEFUALT_SPACING = 3f;
    private final static int MAX_COUNT = 9;//最大数量

    private int mRows;//行数
    private int mColumns = 3;//列数
    /**
     * Fixed at construction from the spacing of that moment, and used only for this view's height.
     */
    private int mSingleWidth;//每张图片的边长

    private boolean mIsShowAll = false;

    /**
     * A private copy of the caller's list, refilled by setUrlList, so later changes to the
     * caller's list do not reach the grid.
     */
    List<String> mUrlList = new ArrayList<>();
    private int mTotalWidth;//该View的总长度

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // Reads index 0 of the NineGridLayout styleable, falling back to 3 pixels when the
        // attribute is absent.
        mSpacing = a.getDimension(0, DEFUALT_SPACING);
        a.recycle();
        init(context);
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    private int resourceId = 0;

    private void init(Context context) {
        this.context = context;
        mTotalWidth = DeviceUtils.dipToPx(190);
        // At construction the list is empty, so this sets one row and the check below hides the
        // view until data arrives.
        generateChildrenLayout(getListSize(mUrlList));//初始化行列数

        // Three cells and two gaps fill the total width, so with a 570px total and 3px spacing
        // each cell is (570 - 6) / 3 = 188px.
        mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);

        if (getListSize(mUrlList) == 0) {
            this.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Rows of square cells plus the gaps between them, so 2 rows of 188px with 3px spacing
        // give 379px; the width is taken from the parent unchanged.
        int height = (int) (mSingleWidth * mRows + mSpacing * (mRows - 1));

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Children are never measured; their bounds come only from the layout() calls in
        // layoutImageView, so each layout pass tears down and rebuilds every cell.
        notifyDataSetChanged();
    }

    public void setSpacing(float spacing) {
        this.mSpacing = spacing;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.mIsShowAll = isShowAll;
    }

    /**
     * 设置数据
     */
    public void setUrlList(List<String> urlList) {

        if (getListSize(urlList) == 0) {
            this.setVisibility(View.GONE);
            return;
        } else {
            this.setVisibility(View.VISIBLE);
        }

        // The list is replaced rather than appended to.
        mUrlList.clear();
        mUrlList.addAll(urlList);
        notifyDataSetChanged();
    }


    /**
     * 当数据有所更改时，调用该方法通知数据已更改
     */
    public void notifyDataSetChanged() {
        // Every call inflates fresh cells and starts a fresh load for each URL.
        removeAllViews();
        int size = getListSize(mUrlList);

        if (size > 0) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }

        generateChildrenLayout(size);
        layoutParams();
        for (int i = 0; i < size; i++) {

            String url = mUrlList.get(i);

            // When not showing all and there are more than nine URLs, the ninth cell (index 8)
            // gets the "+N" overlay and the loop stops, so 12 URLs give nine cells with "+3" on
            // the last.
            if (!mIsShowAll && i >= 8 && size > MAX_COUNT) {
                SimpleDraweeView iv = createImageView(i, url);
                layoutImageView(iv, i, url, true);
                break;
            }

            SimpleDraweeView iv = createImageView(i, url);
            layoutImageView(iv, i, url, false);

        }
    }

    /**
     * 重新指定高度
     */
    private void layoutParams() {

        int imageWidth = mSingleWidth;

        int height = (int) (imageWidth * mRows + mSpacing * (mRows - 1));

        // Requires this view to already have layout params from its parent, since the height is
        // written into them.
        ViewGroup.LayoutParams params = this.getLayoutParams();

        params.height = height;
        this.setLayoutParams(params);
    }

    /**
     * 创建ImageView对象
     */
    private SimpleDraweeView createImageView(final int i, String url) {

        // Inflated without a parent, so layout params in the item layout are not applied, and its
        // root element must be a SimpleDraweeView for the cast to hold.
        SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.item_nine_grid_image,null);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click captures the cell index and passes the whole live list, so the handler
                // can page through every URL, including hidden ones.
                NineGridLayout.this.onItemClick(i, mUrlList);
            }
        });

        return imageView;
    }

    /**
     * 确定每张图片的位置
     */
    private void layoutImageView(SimpleDraweeView iv, int position, String url, boolean isShowAll) {

        // Recomputed from the current spacing, so a later setSpacing moves cells without changing
        // the height set in layoutParams.
        int singleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        //根据图片的位置确定它的(l,t,r,b)
        int[] position2 = findPosition(position);
        int left = (int) ((singleWidth + mSpacing) * position2[1]);
        int top = (int) ((singleWidth + mSpacing) * (position2[0]));
        int right = left + singleWidth;
        int bottom = top + singleWidth;

        iv.layout(left, top, right, bottom);
        addView(iv);

        //显示总数
        if (isShowAll) {
            // The count of hidden URLs, such as 12 - 9 = 3, and no overlay is drawn when it is not
            // positive.
            int exceedCounts = getListSize(mUrlList) - MAX_COUNT;
            if (exceedCounts > 0) {

                TextView tv = new TextView(context);
                tv.setText("+" + String.valueOf(exceedCounts));
                tv.setTextColor(Color.WHITE);
                // Pushes the label down to about the middle of the cell: half the cell size minus
                // the height of 30px text.
                tv.setPadding(0, singleWidth / 2 - getFontHeight(30f), 0, 0);
                tv.setTextSize(30f);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.BLACK);
                tv.getBackground().setAlpha(120);
                // Drawn after the image with the same bounds, so it sits on top as a translucent
                // black cover.
                tv.layout(left, top, right, bottom);
                addView(tv);
            }

        }

        // Loading starts only after the cell is placed and added.
        displayImage(iv, url);
    }

    /**
     * 计算每张图片的位置
     *
     * @return 行和列
     */
    private int[] findPosition(int childPosition) {
        // The row is index / 3 and the column is index % 3, but only within the current row count;
        // an index past the grid stays at {0, 0}.
        int[] position = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childPosition) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 根据图片个数确定行数
     */
    private void generateChildrenLayout(int length) {
        // 0 to 3 items give 1 row, 4 to 6 give 2, and anything above 6 gives 3, or one row per
        // three items when show-all is on.
        if (length <= 3) {
            mRows = 1;
        } else if (length <= 6) {
            mRows = 2;
        } else {
            mRows = mIsShowAll ? (length + mColumns - 1) / mColumns : 3;
        }

    }

    private int getListSize(List<String> list) {
        // Treats null the same as empty, so callers can pass null without a check.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * 提供给显示类去实现
     */
    protected abstract void displayImage(SimpleDraweeView iv, String url);

    protected abstract void onItemClick(int position, List<String> photoUrls);

    /**
     * 返回指定字号字体的高度
     *
     * @return 字体高度
     */
    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height from ascent to descent, rounded up, for the given text size in pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
