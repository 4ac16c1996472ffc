/*
 * Bottom dialog that lists Game objects through GameListAdapter and reports the tapped Game to a
 * dialogListener before dismissing. onCreate inflates dialog_select, wires the adapter's item
 * callback to the listener, and places the window full width at the bottom with DialogAnimation.
 * The Activity and list from the constructor are used only there.
 */
package cn.fendedex.peiwan.activity.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.adapter.GameListAdapter;
import cn.fendedex.peiwan.http.vo.model.Game;

import java.util.List;

public class DialogSelectGame extends Dialog {
    private Activity activity;
    private RecyclerView recyclerView;
    private GameListAdapter adapter;
    private List<Game> list;

    public DialogSelectGame(Activity con, List<Game> list) {
        super(con, R.style.myDialog);
        this.activity = con;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog_select must contain a RecyclerView with id recyc; otherwise findViewById yields
        // null and setLayoutManager throws.
        setContentView(R.layout.dialog_select);
        recyclerView = (RecyclerView) findViewById(R.id.recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GameListAdapter(activity, list);
        adapter.setOnitemClick(new GameListAdapter.OnitemClick() {
            @Override
            public void OnitemClickListener(Game game) {
                // The Game handed over is the object GameListAdapter reported for the tapped row.
                if (listener != null)
                    listener.getGame(game);
                DialogSelectGame.this.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        Window window = this.getWindow();
        assert window != null;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimation);
    }


    /**
     * Read only at tap time, so setting it after show() still takes effect.
     */
    dialogListener listener;

    public void setDialogListener(dialogListener listener) {
        this.listener = listener;
    }

    public interface dialogListener {
        void getGame(Game game);
    }

}
