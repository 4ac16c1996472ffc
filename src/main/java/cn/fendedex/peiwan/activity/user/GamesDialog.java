/*
 * Shows the games cached by FendedexAppPrefs in a vertical RecyclerView through
 * ConfigGamesAdapter, optionally headed by a "全部" entry. The second constructor stores the check
 * and select-all callbacks, and onCreate hands them to the adapter together with the dialog
 * itself. The adapter is attached before the list is filled, so the final notifyDataSetChanged is
 * what makes the entries appear.
 */
package cn.fendedex.peiwan.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.user.adapter.AllGameViewHolder;
import cn.fendedex.peiwan.activity.user.adapter.ConfigGamesAdapter;
import cn.fendedex.peiwan.activity.user.adapter.ConfigGamesViewHolder;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import java.util.ArrayList;
import java.util.List;

public class GamesDialog extends Dialog {
    private List<DataItem> datas = new ArrayList<>();
    private RecyclerView recyclerView;
    private ConfigGamesAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    private Context context;

    private ConfigGamesViewHolder.IOnCheckGameListener listener;
    private AllGameViewHolder.IOnSelectAll selectAll;

    private boolean isAddAll = false;

    /**
     * This constructor uses the default dialog theme, with no callbacks and no leading entry.
     */
    public GamesDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GamesDialog(Context context, ConfigGamesViewHolder.IOnCheckGameListener listener, boolean isAddAll, AllGameViewHolder.IOnSelectAll selectAll) {
        super(context, R.style.MyAlertDialog);
        this.context = context;
        this.listener = listener;
        this.isAddAll = isAddAll;
        this.selectAll = selectAll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The adapter gets the same datas list, so entries added below show up after the notify
        // call.
        adapter = new ConfigGamesAdapter(datas, context, listener, selectAll, this);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Added before the games so the type 1 entry sits at the top; each game then follows as a
        // type 0 entry carrying the Game.
        if (isAddAll) {
            DataItem all = new DataItem();
            all.setType(1);
            all.setData("全部");
            datas.add(all);
        }
        List<Game> list = FendedexAppPrefs.getGames();
        // With no cached games, only the optional leading entry is shown.
        if (list != null && list.size() > 0) {
            for (Game game : list) {
                DataItem data = new DataItem();
                data.setType(0);
                data.setData(game);
                datas.add(data);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
