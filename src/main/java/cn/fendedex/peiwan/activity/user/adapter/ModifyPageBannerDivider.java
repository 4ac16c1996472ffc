/*
 * Draws separators around items in a three-column grid and reserves space for them. The
 * constructor picks the drawable: a px-by-px solid shape of the given color, or the theme's
 * listDivider when color is 0. onDraw paints a strip under each visible child and one to its
 * right. getItemOffsets gives each item outer margins by its column so the gaps come out even.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 个人信息管理 divider
 */
public class ModifyPageBannerDivider  extends RecyclerView.ItemDecoration{
	private static final int[] ATTRS = new int[] {
			android.R.attr.listDivider
	};
	private int px;
	private Drawable mDivider;

	public ModifyPageBannerDivider(Context context, @ColorInt int color, int px) {
		final TypedArray ta = context.obtainStyledAttributes(ATTRS);
		this.px  = px;
		// A color of 0 falls back to the theme's listDivider drawable.
		if(color != 0) {
			final GradientDrawable gd = new GradientDrawable();
			gd.setColor(color);
			// setSize makes the shape's intrinsic width and height equal px, which the draw
			// methods use as the strip thickness.
			gd.setSize(px, px);
			mDivider = gd;
		} else
			mDivider = ta.getDrawable(0);
		// Recycled only after the fallback drawable has been read from it.
		ta.recycle();
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		drawHorizontal(c, parent);
		drawVertical(c, parent);
	}

	public void drawHorizontal(Canvas c, RecyclerView parent) {
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
			final int left = child.getLeft() - params.leftMargin;
			final int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
			//下面，就是把分隔线直接画到底部就可以了
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mDivider.getIntrinsicHeight();

			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}

	}

	public void drawVertical(Canvas c, RecyclerView parent) {
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

			final int top = child.getTop() - params.topMargin;
			final int bottom = child.getBottom() + params.bottomMargin;
			// The vertical strip starts at the child's right margin edge and is as wide as the
			// divider's intrinsic width.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + mDivider.getIntrinsicWidth();

			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		// The column is the position modulo 3. With px = 10, column 0 gets left 10 and right 5,
		// column 1 gets 5 and 5, and column 2 gets 5 and 10. Inner gaps are then 5 + 5 = 10,
		// matching the outer edges, and every item gets 10 below.
		if(itemPosition % 3 == 0){											// 第一列
			outRect.set(px, 0, px / 2, px);
		}else if(itemPosition % 3 == 1){								// 第二列
			outRect.set(px / 2, 0, px / 2, px);
		}else{																			// 第三列
			outRect.set(px / 2, 0, px, px);
		}
	}
}
