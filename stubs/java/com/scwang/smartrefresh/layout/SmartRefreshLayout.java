// Replaces SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a ViewGroup around one scrolling content child.
// Pull down past the header starts a refresh, pull up past the footer (or scroll a RecyclerView to its end
// with auto load-more on) starts a load-more; both stay on until finishRefresh()/finishLoadmore().
// Working replacement.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final LinearLayout mHeader;
    private final LinearLayout mFooter;
    private final int mTouchSlop;
    private RecyclerView mScrollTarget;
    private OnRefreshLoadmoreListener mListener;
    private ValueAnimator mAnimator;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mDragging;
    private boolean mPullDown;
    private float mDownY;
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeBar();
        mFooter = makeBar();
        addView(mHeader);
        addView(mFooter);
        showState();
    }

    private LinearLayout makeBar() {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dp2px(15);
        bar.setPadding(0, pad, 0, pad);
        bar.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.addView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(getContext());
        text.setPadding(pad / 2, 0, 0, 0);
        bar.addView(text);
        return bar;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        showState();
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            animateTo(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            animateTo(0);
        }
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /** The view whose scroll position decides whether a drag pulls the header/footer: a RecyclerView inside if any. */
    private View target() {
        return mScrollTarget != null ? mScrollTarget : content();
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void startRefresh() {
        mRefreshing = true;
        animateTo(mHeader.getMeasuredHeight());
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        animateTo(-mFooter.getMeasuredHeight());
        if (mListener != null) {
            mListener.onLoadmore(this);
        }
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void moveTo(int offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        showState();
    }

    private void showState() {
        mHeader.getChildAt(0).setVisibility(mRefreshing ? VISIBLE : GONE);
        ((TextView) mHeader.getChildAt(1)).setText(mRefreshing ? "正在刷新..."
                : mOffset >= mHeader.getMeasuredHeight() && mOffset > 0 ? "释放立即刷新" : "下拉可以刷新");
        mFooter.getChildAt(0).setVisibility(mLoading ? VISIBLE : GONE);
        ((TextView) mFooter.getChildAt(1)).setText(mLoading ? "正在加载..."
                : -mOffset >= mFooter.getMeasuredHeight() && mOffset < 0 ? "释放立即加载" : "上拉加载更多");
        mFooter.setVisibility(mEnableLoadmore || mLoading ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                View target = target();
                if (!mDragging && !mRefreshing && !mLoading && isEnabled() && target != null) {
                    float dy = y - mDownY;
                    if (dy > mTouchSlop && !target.canScrollVertically(-1)) {
                        mDragging = true;
                        mPullDown = true;
                    } else if (dy < -mTouchSlop && mEnableLoadmore && !target.canScrollVertically(1)) {
                        mDragging = true;
                        mPullDown = false;
                    }
                    if (mDragging) {
                        mDownY = y;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    float dy = (y - mDownY) / 2;
                    moveTo((int) (mPullDown ? Math.max(0, dy) : Math.min(0, dy)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mPullDown && mOffset >= mHeader.getMeasuredHeight()) {
                        startRefresh();
                    } else if (!mPullDown && -mOffset >= mFooter.getMeasuredHeight()) {
                        startLoadmore();
                    } else {
                        animateTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(barWidth, barHeight);
        mFooter.measure(barWidth, barHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            if (mScrollTarget == null) {
                mScrollTarget = findRecycler(content);
                if (mScrollTarget != null) {
                    mScrollTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            if (dy > 0 && mEnableLoadmore && mEnableAutoLoadmore && !mLoading && !mRefreshing
                                    && !mDragging && !recyclerView.canScrollVertically(1)) {
                                startLoadmore();
                            }
                        }
                    });
                }
            }
        }
        int width = r - l;
        int height = b - t;
        mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
