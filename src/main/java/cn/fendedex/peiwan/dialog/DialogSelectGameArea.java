/*
 * Lets the user pick a server area of a game from a list built from the game's comma-separated
 * area string. setGame fills the list and needs the adapter that onCreate creates, so it must be
 * called after the dialog is first shown. Confirming reads the choice back from
 * GameAreaAdapter.getArea and hands it to the listener, while cancel just closes the dialog.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.dialog.adapter.GameAreaAdapter;
import cn.fendedex.peiwan.dialog.model.GameArea;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区服Dialog
 */
public class DialogSelectGameArea extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private GameAreaAdapter adapter;
    private List<GameArea> datas = new ArrayList<>();
    private Context context;

    private Game selectGame;

    private DialogSelectGameAreaListener dialogSelectGameAreaListener;

    public DialogSelectGameArea(Context context, DialogSelectGameAreaListener dialogSelectGameAreaListener) {
        super(context, R.style.MyAlertDialog);
        this.context = context;
        this.dialogSelectGameAreaListener = dialogSelectGameAreaListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gamearea_recyclerview);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new GameAreaAdapter(context, datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
    }

    /**
     * For example, an area of "A,B" gives two rows named A and B, and any earlier rows are dropped
     * first. The game and its area string must be non-null, since both are dereferenced directly.
     */
    public void setGame(Game game) {
        selectGame = game;
        String area = selectGame.getArea();
        String[] ss = area.split(",");
        datas.clear();

        for (int i = 0; i < ss.length; i++) {
            GameArea gameArea = new GameArea();
            gameArea.areaName = ss[i];
            datas.add(gameArea);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;

            case R.id.tvSure:
                String area = adapter.getArea();
                // Without a choice the dialog stays open and a toast asks for one, so the listener
                // is only called with a non-empty value.
                if (TextUtils.isEmpty(area)) {
                    FendedexAppToast.toast("请选择区服");
                } else {
                    if (dialogSelectGameAreaListener != null) {
                        dialogSelectGameAreaListener.sure(area);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Callers pass a subclass that implements sure. The listener may be null, in which case
     * confirming just closes the dialog.
     */
    public static abstract class DialogSelectGameAreaListener {

        public abstract void sure(String area);
    }
}
