/*
 * Drop-down popup that shows game categories in a four-column grid and dims the host activity
 * while it is open. The list starts with a made-up "all games" entry, followed by the menus cached
 * in preferences. GameMenuAdapter renders the list, reports a tapped entry to the caller's
 * listener and then dismisses this popup. The one-argument showAsDropDown sets the activity window
 * alpha to 0.5, and the dismiss listener sets it back to 1.0.
 */
package cn.fendedex.peiwan.activity.home.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.home.pop.adapter.GameMenuAdapter;
import cn.fendedex.peiwan.activity.home.pop.divider.GameMenuDevider;
import cn.fendedex.peiwan.http.vo.model.sys.GameMenu;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import java.util.ArrayList;
import java.util.List;

public class PopwindGameMenu extends PopupWindow {

    private RecyclerView recyclerView;
    /**
     * Backing list shared by reference with the adapter; index 0 must stay the made-up entry
     * because the adapter draws position 0 with a bundled icon.
     */
    private List<GameMenu> list = new ArrayList<>();
    private GameMenuAdapter adapter;
    Activity activity;
    private GameMenuAdapter.GameMenuAdapterListener gameMenuAdapterListener;

    public PopwindGameMenu(Activity activity, GameMenuAdapter.GameMenuAdapterListener gameMenuAdapterListener) {
        this.activity = activity;
        this.gameMenuAdapterListener = gameMenuAdapterListener;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_pop_game_menu, null);
        setContentView(contentView);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画
        this.setAnimationStyle(R.style.pop_game_menu);
        // 设置背景颜色
        this.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.addItemDecoration(new GameMenuDevider(activity, 0, DeviceUtils.dp2px(15f, activity)));

        // 设置数据
        GameMenu gameMenu = new GameMenu();
        gameMenu.setName("全部游戏");
        list.add(gameMenu);
        ArrayList<GameMenu> gameMenuList = FendedexAppPrefs.getGameMenu();
        // A null or empty cache leaves a one-item list that holds only the "all games" entry.
        if (gameMenuList != null && gameMenuList.size() > 0)
            list.addAll(gameMenuList);

        adapter = new GameMenuAdapter(activity, list, gameMenuAdapterListener);
        adapter.setPopwindGameMenu(this);
        recyclerView.setAdapter(adapter);

        // popwindowdissmiss监听事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity after the 0.5 dimming, on every dismissal, including
                // outside touches and item taps.
                if (activity != null) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    activity.getWindow().setAttributes(lp);
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View view) {
        // Calls the three-argument PopupWindow overload, not this method, so there is no
        // recursion; the popup opens directly below the anchor with no offset.
        this.showAsDropDown(view, 0, 0);
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
        }
    }
}
