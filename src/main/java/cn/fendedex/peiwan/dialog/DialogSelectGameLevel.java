/*
 * Shows the levels of one game as a tappable list, reports the tapped level through
 * DialogSelectGameLevelListener, then closes. onCreate creates the adapter over datas and installs
 * the click handler. setGame must be called after the dialog is first shown, and it fills datas
 * from the game's comma-separated level string.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.dialog.adapter.GameLevelAdapter;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择游戏等级dialog
 */
public class DialogSelectGameLevel extends Dialog {

    private RecyclerView recyclerView;
    private GameLevelAdapter adapter;
    List<String> datas = new ArrayList<>();
    private Context context;
    private Game game;

    DialogSelectGameLevelListener levelListener;

    public DialogSelectGameLevel(Context context, DialogSelectGameLevelListener levelListener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.levelListener = levelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview_game);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new GameLevelAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly, and the dialog closes whether or not a listener
                // is set.
                if (levelListener != null)
                    levelListener.selectGameLevel(datas.get(position));
                dismiss();
            }
        });

    }

    public void setGame(Game game) {
        this.game = game;
        // A null game is ignored and leaves the current rows as they are.
        if (game != null) {
            datas.clear();
            // Java's split drops trailing empty parts: "a,b" gives two rows, "a," gives one, and
            // "," gives none, which leads to the toast branch below. getLevel must be non-null.
            String[] ss = game.getLevel().split(",");
            // With no parts, the cleared list is redrawn empty and a toast appears.
            if (ss.length > 0) {
                datas.addAll(Arrays.asList(ss));
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
                FendedexAppToast.toast("获取数据失败...");
            }
        }
    }


    public interface DialogSelectGameLevelListener {
        void selectGameLevel(String level);
    }
}
