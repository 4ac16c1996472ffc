/*
 * Builds a title bar by inflating layout_title into this RelativeLayout and keeping references to
 * its root, title, right title, left and right icons and divider line. Only the attribute
 * constructor applies the TitleBar attributes found in XML to those child views and attaches click
 * listeners; the public setters change the views afterwards. A left icon click finishes the
 * hosting Activity when allowed and then notifies the optional TitleBarListener, while right icon
 * and right title clicks only notify the listener. initView has to run before anything touches the
 * child view fields, so every constructor calls it right after super.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;

public class TitleBar extends RelativeLayout {
    private View line;
    private TextView tvTitle;
    TextView tvRightTitle;
    ImageView ivLeftIcon, ivRightIcon;
    private View root;
    /**
     * Read from attribute index 5 and consumed when index 9 shows the right title; it stays 0 when
     * index 5 is absent, and setTvRightTitleColor swaps 0 for a fixed fallback.
     */
    private int colorRightTitle;

    public TitleBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only this constructor applies TitleBar attributes and wires clicks; the other two
     * constructors leave the views as layout_title defines them, with no listeners from this
     * class.
     */
    public TitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            // getIndex yields only attributes present in the XML, so an absent attribute leaves
            // its child view as the layout set it; the fallback values in the getters below only
            // matter when a present value cannot be resolved.
            int index = ta.getIndex(i);
            // indices follow the attribute order of R.styleable.TitleBar
            switch (index) {
                case 0:
                    int bgColor = ta.getColor(index, getResources().getColor(R.color.color_title));
                    root.setBackgroundColor(bgColor);
                    break;
                case 1:
                    int res = ta.getResourceId(index, R.drawable.back3);
                    ivLeftIcon.setImageResource(res);
                    break;
                case 2:
                    int lineColor = ta.getColor(index, getResources().getColor(R.color.color_e6e6ed));
                    line.setBackgroundColor(lineColor);
                    break;
                case 3:
                    int rightres = ta.getResourceId(index, R.drawable.my_game_icon_1);
                    ivRightIcon.setImageResource(rightres);
                    break;
                case 4:
                    String righttext = ta.getString(index);
                    tvRightTitle.setText(righttext);
                    break;
                case 5:
                    colorRightTitle = ta.getColor(index, getResources().getColor(R.color.color_333333));
                    break;
                case 6:
                    // Kept in the field so that the left icon listener after the loop is skipped
                    // when the XML hides the icon.
                    isShowLeftIcon = ta.getBoolean(index, true);
                    ivLeftIcon.setVisibility(isShowLeftIcon ? View.VISIBLE : View.GONE);
                    break;
                case 7:
                    line.setVisibility(ta.getBoolean(index, true) ? View.VISIBLE : View.GONE);
                    break;
                case 8: {
                    // The right icon defaults to hidden, and its listener is attached only when
                    // the attribute shows it, so making it visible later with setRightIconVisiable
                    // adds no listener.
                    boolean isShow = ta.getBoolean(index, false);
                    ivRightIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    if (isShow) {
                        ivRightIcon.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (titleBarListener != null)
                                    titleBarListener.OnRightIconClick(ivRightIcon);
                            }
                        });
                    }
                    break;
                }
                case 9: {
                    boolean isShow = ta.getBoolean(index, false);
                    tvRightTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    if (isShow) {
                        // Uses the color stored at index 5, so that attribute must already be
                        // processed; otherwise colorRightTitle is still 0 and the fixed fallback
                        // color is used for the unpressed state.
                        setTvRightTitleColor(colorRightTitle);
                        tvRightTitle.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (titleBarListener != null)
                                    titleBarListener.OnRightTitleClick(tvRightTitle);
                            }
                        });
                    }
                    break;
                }
                case 11:
                    tvTitle.setText(ta.getString(index));
                    break;
                case 12:
                    int color = ta.getColor(index, getResources().getColor(R.color.color_333333));
                    tvTitle.setTextColor(color);
                    break;
            }
        }

        // isShowLeftIcon starts true from its field initializer, which runs before this body, so
        // the back behaviour is wired unless the XML explicitly hides the left icon.
        if (isShowLeftIcon) {
            ivLeftIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish is called before the listener, so with canFinish true the listener
                    // runs on an Activity that is already finishing; the isFinishing check skips a
                    // second finish on repeated taps.
                    if (canFinish && getContext() instanceof Activity) {
                        Activity a = (Activity) getContext();
                        if (!a.isFinishing()) {
                            a.finish();
                        }
                    }
                    if(titleBarListener != null)
                        titleBarListener.OnLeftIconClick(ivLeftIcon);
                }
            });
        }
        Log.v("tag",getContext().toString());
        // Returns the TypedArray to the framework; it must not be read after this call.
        ta.recycle();
    }

    /**
     * Read at click time rather than at construction, so setCanFinish(false) takes effect whenever
     * it is called before the tap.
     */
    boolean canFinish = true;
    public void setCanFinish(boolean b){
        this.canFinish = b;
    }

    /**
     * Like the one-argument constructor, this applies no TitleBar attributes and attaches no click
     * listeners.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_title, this);
        root = findViewById(R.id.root);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRightTitle = (TextView) findViewById(R.id.tvRightTitle);
        ivLeftIcon = (ImageView) findViewById(R.id.ivLeftIcon);
        ivRightIcon = (ImageView) findViewById(R.id.ivRightIcon);
        line = findViewById(R.id.line);
        // Runs after the super constructor has applied attrs, so it replaces any android:id given
        // in XML; every TitleBar ends up with R.id.titleBar.
        setId(R.id.titleBar);
    }

    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setRightTitle(String title) {
        tvRightTitle.setText(title);
    }

    public TextView getRightTitleView() {
        return tvRightTitle;
    }
    public TextView getTvTitle(){
        return tvTitle;
    }

    public void setRightTitleColor(int color) {
        tvRightTitle.setTextColor(color);
    }

    public void setTvRightTitleVisiable(int visiableCode) {
        tvRightTitle.setVisibility(visiableCode);
    }

    public void setLeftIcon(int resId) {
        ivLeftIcon.setImageResource(resId);
    }

    public void setRightIcon(int resId) {
        ivRightIcon.setImageResource(resId);
    }

    public void setRightIconVisiable(int visiableCode) {
        ivRightIcon.setVisibility(visiableCode);
    }

    public void setRightTitleVisiable(int visiableCode) {
        tvRightTitle.setVisibility(visiableCode);
    }

    /**
     * The int goes straight to setBackgroundColor, so callers must pass a color value, not a
     * drawable or color resource id.
     */
    public void setBackground(int res) {
        root.setBackgroundColor(res);
    }

    /**
     * ColorStateList takes the first state set that matches, so the pressed entry has to precede
     * the not-pressed one or the pressed color would never apply. Pressed uses a fixed color, all
     * other states use defaultColor.
     */
    private void setTvRightTitleColor(int defaultColor) {
        int[][] states = {{android.R.attr.state_pressed}, {-android.R.attr.state_pressed}};//注意状态顺序
        if (defaultColor == 0)
            defaultColor = Color.parseColor("#19140d");

        int[] colors = {Color.parseColor("#707070"), defaultColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);

        tvRightTitle.setTextColor(colorStateList);
    }

    /**
     * A concrete class with empty bodies, so callers override only the callbacks they need; each
     * click handler checks for a null listener before calling it.
     */
    public static class TitleBarListener {
        public void OnLeftIconClick(ImageView ivLeftIcon) {
        }

        public void OnRightIconClick(ImageView imageView){

        }

        public void OnRightTitleClick(TextView imageView){

        }
    }

    private boolean isShowLeftIcon = true;

    TitleBarListener titleBarListener;

    /**
     * Replaces any earlier listener; passing null leaves the left icon with only its finish
     * behaviour.
     */
    public void setTitleBarListener(TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }
}
