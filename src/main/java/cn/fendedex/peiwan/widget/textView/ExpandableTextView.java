package cn.fendedex.peiwan.widget.textView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;

/**
 * Text that shows at most MAX_COLLAPSED_LINES lines with a "全文" toggle under it when it is longer;
 * "收起" folds it again. In a list the state of each row lives in the adapter's SparseBooleanArray
 * (position -> collapsed, collapsed by default), so recycled rows come back as the user left them.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 4;

    private final TextView tvText;
    private final TextView tvToggle;
    private boolean collapsed = true;
    private boolean relayout;
    private SparseBooleanArray collapsedStatus;
    private int position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvText = new TextView(context);
        tvText.setTextColor(getResources().getColor(R.color.color_333333));
        addView(tvText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvToggle = new TextView(context);
        tvToggle.setTextColor(getResources().getColor(R.color.color_0099ff));
        tvToggle.setVisibility(GONE);
        tvToggle.setOnClickListener(this);
        addView(tvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text, SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        collapsed = collapsedStatus.get(position, true);
        relayout = true;
        tvText.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        if (collapsedStatus != null) {
            collapsedStatus.put(position, collapsed);
        }
        relayout = true;
        requestLayout();
    }

    /**
     * After a new text or a toggle, measures once with all lines to learn whether the toggle is
     * needed, then again with the folded line count.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        tvToggle.setVisibility(GONE);
        tvText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tvText.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            tvText.setMaxLines(MAX_COLLAPSED_LINES);
        }
        tvToggle.setText(collapsed ? "全文" : "收起");
        tvToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
