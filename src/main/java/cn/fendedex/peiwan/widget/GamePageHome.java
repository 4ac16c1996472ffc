/*
 * Shows a titled vertical list of games in a RecyclerView, or an empty text when there are none.
 * initView inflates layout_game_page into this view and looks up the title, list and empty views.
 * The two setData overloads take the game list from a PageData or a HomeMeZiliaoData and handle it
 * the same way.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.HomeMeZiliaoData;
import cn.fendedex.peiwan.http.vo.model.PageData;
import cn.fendedex.peiwan.widget.adapter.GamePageAdapter;

import java.util.List;

public class GamePageHome extends FrameLayout {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private TextView tvEmpty;

    public GamePageHome(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.layout_game_page, this);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);
    }

    /**
     * A null pageData changes nothing. Each call with a non-empty list builds a new
     * GamePageAdapter and LinearLayoutManager, so the list shows the latest data. A null or empty
     * list only swaps visibility, leaving the earlier adapter attached but hidden.
     */
    public void setData(Activity activity, PageData pageData) {
        if (pageData != null) {
            List<Game> list = pageData.getGameList();
            if (list == null || list.size() == 0) {
                recyclerView.setVisibility(GONE);
                tvEmpty.setVisibility(VISIBLE);
            } else {
                GamePageAdapter adapter = new GamePageAdapter(activity, list);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(VISIBLE);
                tvEmpty.setVisibility(GONE);
            }
        }
    }

    /**
     * Has the same steps and rules as the PageData overload, so a change to the display logic
     * belongs in both.
     */
    public void setData(Activity activity, HomeMeZiliaoData pageData) {
        if (pageData != null) {
            List<Game> list = pageData.getGameList();
            if (list == null || list.size() == 0) {
                recyclerView.setVisibility(GONE);
                tvEmpty.setVisibility(VISIBLE);
            } else {
                GamePageAdapter adapter = new GamePageAdapter(activity, list);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(VISIBLE);
                tvEmpty.setVisibility(GONE);
            }
        }
    }

    public void setTitle(String title) {
        // tvTitle is null when the inflated layout has no tvTitle id, because findViewById then
        // returns null. In that case this call does nothing.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
