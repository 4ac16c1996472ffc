/*
 * Bottom dialog listing area strings through AreaListAdapter. Tapping a row passes that string to
 * the registered dialogListener and then dismisses the dialog. All views are built in onCreate
 * from the stored Activity and list, and the window is full width at the bottom with
 * DialogAnimation.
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
import cn.fendedex.peiwan.activity.order.adapter.AreaListAdapter;

import java.util.List;

public class DialogSelectArea extends Dialog {
    private Activity activity;
    private RecyclerView recyclerView;
    private AreaListAdapter adapter;
    private List<String> list;

    public DialogSelectArea(Activity con, List<String> list) {
        super(con, R.style.myDialog);
        this.activity = con;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_area);
        recyclerView = (RecyclerView) findViewById(R.id.recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AreaListAdapter(activity, list);
        adapter.setOnitemClick(new AreaListAdapter.OnitemClick() {
            @Override
            public void OnitemClickListener(String area) {
                // Without a listener the tap only dismisses, and the chosen area goes unreported.
                if (listener != null)
                    listener.getArea(area);
                DialogSelectArea.this.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        Window window = this.getWindow();
        // The assert only checks the window when Java assertions are enabled; otherwise a null
        // window would fail at setGravity.
        assert window != null;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimation);
    }


    /**
     * Package-private and settable at any time; it is read when a row is tapped, not when the
     * dialog is built.
     */
    dialogListener listener;

    public void setDialogListener(dialogListener listener) {
        this.listener = listener;
    }

    public interface dialogListener {
        void getArea(String area);
    }

}
