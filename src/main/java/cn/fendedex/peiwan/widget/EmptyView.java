/*
 * Empty-state placeholder with an icon and a title, hidden when created and shown by
 * notifyDataSetChanged when the given list is null or empty. Every constructor inflates the same
 * layout and gives this view the fixed id emptyView. Only the two-argument constructor, the one
 * used for XML inflation, applies the custom title, title color and icon attributes.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;

import java.util.List;

public class EmptyView extends RelativeLayout {

    private View root;
    private TextView tvEmptyTitle;
    private ImageView ivEmptyIcon;

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // getIndex yields only attributes actually set in XML, so unset ones keep the layout's
        // defaults.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = array.getIndex(i);
            // styleable indices: 0 = title, 1 = title color, 2 = icon
            switch (index) {
                case 0:
                    tvEmptyTitle.setText(array.getString(index));
                    break;
                case 1:
                    tvEmptyTitle.setTextColor(array.getColor(index, getResources().getColor(R.color.color_333333)));
                    break;
                case 2:
                    ivEmptyIcon.setImageResource(array.getResourceId(index, R.drawable.empty_default));
                    break;
            }
        }
        array.recycle();
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_empty_view, this);
        root = (View) findViewById(R.id.root);
        ivEmptyIcon = (ImageView) findViewById(R.id.ivEmptyIcon);
        tvEmptyTitle = (TextView) findViewById(R.id.tvEmptyTitle);
        // The fixed id replaces any android:id given in XML, since the superclass constructor has
        // already applied that id by this point.
        this.setId(R.id.emptyView);
        this.setVisibility(View.GONE);
    }

    /**
     * Any non-empty list hides the view: a list of one item gives GONE, while an empty or null
     * list gives VISIBLE.
     */
    public void notifyDataSetChanged(List list) {
        if (list == null || list.size() == 0) {
            this.setVisibility(View.VISIBLE);
        }else {
            this.setVisibility(View.GONE);
        }
    }



}
