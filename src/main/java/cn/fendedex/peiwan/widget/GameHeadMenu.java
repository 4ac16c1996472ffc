/*
 * A header bar with two mutually exclusive type tabs and a menu label. A tab click records the
 * type as 1 or 2, restyles both tabs and reports the type to the listener. A menu click reports
 * the stored name. setData sets the type and the name from a GodsModel.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.GodsModel;

public class GameHeadMenu extends FrameLayout {

    @Bind(R.id.tvBamei)
    TextView tvBamei;
    @Bind(R.id.tvBashen)
    TextView tvBashen;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    /**
     * May stay null. Every callback is skipped when no listener is set.
     */
    private GameHeadMenuOnClickListener headMenuOnClickListener;
    /**
     * 巴美、巴神标识
     */
    private int mType;
    /**
     * Set only by setData. Before that, a menu click reports null.
     */
    private String mGameName;

    public GameHeadMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_game_head, this);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tvBamei, R.id.tvBashen, R.id.tvMenu})
    public void onClick(View view) {
        // Each tab click restyles the tabs before notifying the listener, so the UI already shows
        // the new selection when the callback runs.
        switch (view.getId()) {
            case R.id.tvBamei:
                mType = 1;
                changeState();
                if (headMenuOnClickListener != null) {
                    headMenuOnClickListener.onGameTypeClick(mType);
                }
                break;
            case R.id.tvBashen:
                mType = 2;
                changeState();
                if (headMenuOnClickListener != null) {
                    headMenuOnClickListener.onGameTypeClick(mType);
                }
                break;
            case R.id.tvMenu:
                if (headMenuOnClickListener != null) {
                    headMenuOnClickListener.onGameMenuClick(mGameName);
                }
                break;
        }
    }

    private void changeState() {
        // Only 1 and 2 change the tabs. Any other value, for example one from setData, leaves the
        // previous styling in place.
        if (mType == 1) {
            tvBamei.setSelected(true);
            tvBashen.setSelected(false);
            tvBamei.getPaint().setFakeBoldText(true);
            tvBashen.getPaint().setFakeBoldText(false);
        } else if (mType == 2) {
            tvBamei.setSelected(false);
            tvBashen.setSelected(true);
            tvBamei.getPaint().setFakeBoldText(false);
            tvBashen.getPaint().setFakeBoldText(true);
        }
    }

    public void setData(GodsModel item) {
        // The type comes from the item's uid and the name from its nickname. An empty name leaves
        // the menu label's existing text, but mGameName is still overwritten.
        mType = item.getUid();
        changeState();
        mGameName = item.getNickName();
        if (!TextUtils.isEmpty(mGameName)) {
            tvMenu.setText(mGameName);
        }
    }

    public void setHeadMenuOnClickListener(GameHeadMenuOnClickListener headMenuOnClickListener) {
        this.headMenuOnClickListener = headMenuOnClickListener;
    }

    /**
     * onGameTypeClick receives 1 or 2. onGameMenuClick receives the name stored by setData, which
     * may be null.
     */
    public interface GameHeadMenuOnClickListener {
        void onGameTypeClick(int type);

        void onGameMenuClick(String gameName);
    }

}
