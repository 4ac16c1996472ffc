/*
 * Keeps a row of text tabs in step with a ViewPager. setViewPager registers a page-change listener
 * and builds one equally weighted tab per adapter page. The scroll callbacks store the page
 * position and fractional offset, and onDraw reads them to slide the indicator between two tabs. A
 * page selection goes through updateSelection, which recolours the tabs and scrolls the strip to
 * centre the chosen one. Until setViewPager runs the container is empty and onDraw draws nothing.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;

/**
 * Tab strip for a ViewPager: one tab per page, labelled with the adapter's page titles, sharing
 * the width equally. Tapping a tab selects its page; an indicator under the tabs follows the
 * pager as it scrolls, and the selected tab's text is highlighted.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Only child of the scroll view. Tabs are added in page order, so a child's index equals its
     * page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    /**
     * currentPosition and currentOffset are the page and the fraction toward the next page, as
     * last reported by onPageScrolled; onDraw interpolates with them.
     */
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least the strip's width, so the weight-1 tabs share the
        // visible width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; without this line the indicator would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Indicator is 2 dp tall. For example, density 3 gives 6 px, truncated by the cast.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(getResources().getColor(R.color.color_19c8a9));
    }

    /**
     * The pager must have its adapter already; the tabs are built from it.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a drag. Storing the values and invalidating lets the
                // indicator track the finger.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Clears earlier tabs, so a later call rebuilds them from the current adapter.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per tab, so each tab selects its own page. The
                    // highlight then arrives through onPageSelected.
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts the indicator on the pager's current page with no partial offset.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateSelection(currentPosition);
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.color_19c8a9 : R.color.color_333333));
        }
        // getChildAt returns null for a position outside the tabs, for example with an empty
        // adapter, and then the scroll is skipped.
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // Centres the tab. Example: a tab at left 400 that is 200 wide, in a strip 600 wide,
            // gives 400 - (600 - 200) / 2 = 200.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // At offset 0.25 between pages 1 and 2, both edges move a quarter of the way from tab 1
        // toward tab 2. The last tab has no next tab, so the indicator stays on it.
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentOffset > 0f && next != null) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        int height = getHeight();
        // Drawn along the bottom edge of the strip, indicatorHeight pixels tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
