/*
 * Lists the games cached in FendedexAppPrefs and reports the tapped one through
 * DialogSelectGameListener. The list is loaded once in onCreate. The adapter wraps datas itself,
 * so filling that list and calling notifyDataSetChanged is what makes the rows appear.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.dialog.adapter.GameAdapter;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择游戏dialog
 */
public class DialogSelectGame extends Dialog {

    private RecyclerView recyclerView;
    private GameAdapter adapter;
    List<Game> datas = new ArrayList<>();
    private Context context;

    DialogSelectGameListener gameListener;

    public DialogSelectGame(Context context, DialogSelectGameListener gameListener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.gameListener = gameListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview_game);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new GameAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        List<Game> games = FendedexAppPrefs.getGames();
        // Only a non-empty cache gets the click handler. A null or empty cache leaves the list
        // empty and shows a failure toast.
        if (games != null && games.size() > 0) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes datas, which is in the same order as the adapter's rows.
                    // The dialog closes even when no listener is set.
                    if (gameListener != null)
                        gameListener.selectGame(datas.get(position));
                    dismiss();
                }
            });

            // Replaces the contents of the list the adapter already holds instead of handing it a
            // new list, so the adapter sees the games.
            datas.clear();
            datas.addAll(games);
            adapter.notifyDataSetChanged();
        } else {
            FendedexAppToast.toast("获取数据失败...");
        }
    }


    public interface DialogSelectGameListener {
        void selectGame(Game game);
    }
}
