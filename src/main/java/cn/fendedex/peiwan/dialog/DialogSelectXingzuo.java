/*
 * Shows the entries of the string-array resource R.array.xingzuo as a tappable list and reports
 * the chosen string to a listener before closing. It uses the same layout, adapter and click flow
 * as DialogSelectWork, but the options come from resources loaded in onCreate rather than from a
 * caller string. Its listener interface is a separate nested type with the same shape, so a
 * DialogSelectWork listener cannot be passed here.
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

public class DialogSelectXingzuo extends Dialog {

    private RecyclerView recyclerView;
    private WorkAdapter adapter;
    List<String> datas = new ArrayList<>();
    private Context context;

    /**
     * This class's own nested DialogSelectWorkListener; despite the same name and method, it is a
     * different type from DialogSelectWork's.
     */
    DialogSelectWorkListener selectListener;

    public DialogSelectXingzuo(Context context, DialogSelectWorkListener selectListener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.selectListener = selectListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview_work);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new WorkAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Read from resources through the dialog's context, so the options follow the device's
        // locale-specific resources.
        String[] xingzuo= context.getResources().getStringArray(R.array.xingzuo);

        for (int i = 0; i < xingzuo.length; i++) {
            datas.add(xingzuo[i]);
        }

        // The toast shows only if the array resource has no entries.
        if (datas != null && datas.size() > 0) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (selectListener != null) {
                        // The string at the tapped position is passed as is; the listener receives
                        // the resource text and not an index.
                        selectListener.selectWork(datas.get(position));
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
