/*
 * Shows a bank list in a dialog and returns the tapped Bank to the caller. The constructor only
 * stores the context, list and callback; onCreate later inflates dialog_recyclerview, builds a
 * BankAdapter over that same list and sets the click handler. The handler reads the bank at the
 * tapped position, passes it to itemClick and then closes the dialog.
 */
package cn.fendedex.peiwan.activity.my.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.my.adapter.BankAdapter;
import cn.fendedex.peiwan.http.vo.model.user.Bank;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DialogSelectBank extends Dialog {

    OnItemClickLister onItemClickLister;
    private RecyclerView recyclerView;
    private BankAdapter adapter;
    List<Bank> bankList;
    private Context context;


    public DialogSelectBank(@NonNull Context context, List<Bank> bankList, OnItemClickLister onItemClickLister) {
        super(context, R.style.myDialog);
        this.context = context;
        this.bankList = bankList;
        this.onItemClickLister = onItemClickLister;
    }



    /**
     * Receives the bank the user tapped; it runs before the dialog is dismissed.
     */
    public interface OnItemClickLister{
        void itemClick(Bank bank);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new BankAdapter(bankList,context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes bankList directly, so the list given to the adapter and the
                // list read here must stay the same list.
                onItemClickLister.itemClick((Bank)bankList.get(position));
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }


}
