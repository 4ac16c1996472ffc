/*
 * Lists comma-separated options in a RecyclerView and reports the one tapped to a listener. The
 * constructor only stores one comma-joined string. onCreate splits that string, fills the list
 * that backs the adapter, and attaches the item click handler. The handler passes the string at
 * the tapped position and then dismisses. For example, "a,b,c" gives three rows: a, b and c.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.dialog.adapter.WorkAdapter;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogSelectWork extends Dialog {

    private RecyclerView recyclerView;
    private WorkAdapter adapter;
    /**
     * The adapter holds this same list, so adding to it and then calling notifyDataSetChanged is
     * how the rows appear.
     */
    List<String> datas = new ArrayList<>();
    private Context context;
    /**
     * Comma-joined options; it is split in onCreate, so it must be set by the time the dialog is
     * created.
     */
    private String mzhiye;

    DialogSelectWorkListener workListener;

    public DialogSelectWork(Context context,String zhiye,DialogSelectWorkListener workListener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.mzhiye = zhiye;
        this.workListener = workListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview_work);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new WorkAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // String.split drops trailing empty strings: "a,b," gives [a, b]. An empty middle entry is
        // kept: "a,,b" gives three rows, one of them blank. An empty string yields a single blank
        // row.
        String [] szhiye = mzhiye.split(",");

        for (int i = 0; i < szhiye.length; i++) {
            datas.add(szhiye[i]);
        }

        // The toast branch runs only when the split added no options.
        if (datas != null && datas.size() > 0) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (workListener != null) {
                        // position indexes datas directly; this matches the visible rows because
                        // the adapter renders this same list.
                        workListener.selectWork(datas.get(position));
                    }
                    dismiss();
                }
            });
            adapter.notifyDataSetChanged();
        } else {
            FendedexAppToast.toast("获取数据失败...");

        }


    }

    public interface DialogSelectWorkListener {
        void selectWork(String work);
    }
}
