/*
 * Dialog that lists the prices read from FendedexAppPrefs in a vertical RecyclerView, passes the
 * tapped price to the listener given at construction, then closes. The prices are loaded only in
 * onCreate, so priceList stays null until the dialog is first shown. The adapter and the click
 * handler read the same list instance, so a row position maps straight to its price.
 */
package cn.fendedex.peiwan.activity.check.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.check.adapter.PriceAdapter;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 【金额列表】
 */
public class DialogSelectPrice extends Dialog {


    private RecyclerView recyclerView;

    private PriceAdapter adapter;
    OnItemClickLister onItemClickLister;
    List<Float> priceList;

    private Context context;
    /**
     * Receives the price exactly as stored in the list, not divided by 100 as the row shows it.
     */
    public interface OnItemClickLister {
        void itemClick(Float changeMoney);
    }

    public DialogSelectPrice(@NonNull Context context, OnItemClickLister onItemClickLister) {
        super(context, R.style.myDialog);
        this.context = context;
        this.onItemClickLister = onItemClickLister;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        priceList = FendedexAppPrefs.getPrices();
        adapter = new PriceAdapter(priceList, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback and dismiss run only when both the list and the listener exist;
                // otherwise a tap leaves the dialog open.
                if (priceList != null && onItemClickLister != null) {
                    onItemClickLister.itemClick(priceList.get(position));
                    dismiss();
                }
            }
        });

        recyclerView.setAdapter(adapter);

    }
}
