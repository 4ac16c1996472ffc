/*
 * Lets the user pick from a list of Hobit rows built from the comma-separated string given to the
 * constructor. On confirm, the listener receives HobitAdapter.getArea's result. Unlike
 * DialogSelectGameArea, the rows are built in onCreate, so no setter call is needed after show.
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
import cn.fendedex.peiwan.dialog.adapter.HobitAdapter;
import cn.fendedex.peiwan.dialog.model.Hobit;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择兴趣爱好Dialog
 */
public class DialogSelectHobit extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private HobitAdapter adapter;
    private List<Hobit> datas = new ArrayList<>();
    private Context context;

    private DialogSelectHobitListener dialogSelectGameAreaListener;
/**
 * Comma-separated names, one row each. The value must be non-null, because onCreate splits it
 * directly.
 */
private String mhobits;

    public DialogSelectHobit(Context context,String hobits, DialogSelectHobitListener dialogSelectGameAreaListener) {
        super(context, R.style.MyAlertDialog);
        this.context = context;
        this.mhobits = hobits;
        this.dialogSelectGameAreaListener = dialogSelectGameAreaListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hobit_recyclerview);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new HobitAdapter(context, datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
        String area = mhobits;
        String[] ss = area.split(",");

        // For example, "x,y" adds two rows named x and y.
        for (int i = 0; i < ss.length; i++) {
            Hobit hobit = new Hobit();
            hobit.name = ss[i];
            datas.add(hobit);
        }
        // The adapter already holds datas, so this refresh is what displays the rows added above.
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
                // An empty result keeps the dialog open and shows a toast, so only a non-empty
                // value reaches the listener, which may itself be null.
                if (TextUtils.isEmpty(area)) {
                    FendedexAppToast.toast("请选择兴趣爱好");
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
     * Callers pass a subclass whose sure method receives the chosen value.
     */
    public static abstract class DialogSelectHobitListener {

        public abstract void sure(String area);
    }
}
