/*
 * Dialog that lists one game's levels or areas as rows to pick from. The constructor fixes the
 * game, which of the two fields to show and the selection listener. onCreate attaches a
 * LevelAndAreaAdapter to the shared data list, then fills that list from the game and notifies the
 * adapter, so rows appear only once the dialog is created.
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
import cn.fendedex.peiwan.activity.user.adapter.LevelAndAreaAdapter;
import cn.fendedex.peiwan.activity.user.adapter.TextViewHolder;
import cn.fendedex.peiwan.http.vo.model.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LevelAndAreaDialog extends Dialog {
    private RecyclerView recyclerView;
    private List<DataItem> datas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private LevelAndAreaAdapter adapter;
    private Context context;
    private TextViewHolder.IOnSelectItemListener listener;
    private Game selectGame;
    private boolean isLevel;
    /**
     * This constructor leaves the game and the listener null, so onCreate shows an empty list.
     */
    public LevelAndAreaDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LevelAndAreaDialog(Context context, TextViewHolder.IOnSelectItemListener listener, boolean isLevel, Game selectGame) {
        super(context, R.style.MyAlertDialog);
        this.context = context;
        this.listener = listener;
        this.isLevel = isLevel;
        this.selectGame = selectGame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_recyclerview);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new LevelAndAreaAdapter(datas, context, listener, isLevel);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        if (selectGame == null) {
            return;
        }
        List<String> value = new ArrayList<>();
        if (isLevel) {
            // Values are comma separated. split drops trailing empty entries, so "A,B," gives two
            // rows, while an empty string gives one empty row.
            value.addAll(Arrays.asList(selectGame.getLevel().split(",")));
        } else {
            value.addAll(Arrays.asList(selectGame.getArea().split(",")));
        }
        for (String gameValue : value) {
            // Each row carries only the string value; no type is set.
            DataItem levelItem = new DataItem();
            levelItem.setData(gameValue);
            datas.add(levelItem);
        }
        adapter.notifyDataSetChanged();
    }
}
