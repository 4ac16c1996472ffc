/*
 * Offers a fixed choice of two game types and passes the tapped one to OnItemClickLister. onCreate
 * rebuilds the list, sets up the adapter and click handler over it, and the handler closes the
 * dialog after reporting the choice.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.dialog.adapter.GameTypeAdapter;
import cn.fendedex.peiwan.dialog.model.GameType;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择游戏类型dialog
 */
public class DialogSelectGameType extends Dialog {
    private RecyclerView recyclerView;
    private GameTypeAdapter adapter;
    private Context context;
    /**
     * Receives the chosen GameType.
     */
    OnItemClickLister onItemClickLister;

    List<GameType> list;

    public DialogSelectGameType(@NonNull Context context, OnItemClickLister onItemClickLister) {
        super(context, R.style.myDialog);
        this.context = context;
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The entries are fixed here with ids 1 and 2, and their order in the list is the row
        // order that click positions refer to.
        list = new ArrayList<>();
        list.add(new GameType(1, "陪玩"));
        list.add(new GameType(2, "八神"));

        adapter = new GameTypeAdapter(list, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, the tap is ignored and the dialog stays open, whereas
                // DialogSelectGameLevel closes anyway.
                if (list != null && onItemClickLister != null) {
                    onItemClickLister.itemClick(list.get(position));
                    dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public interface OnItemClickLister {
        void itemClick(GameType gameType);
    }
}
