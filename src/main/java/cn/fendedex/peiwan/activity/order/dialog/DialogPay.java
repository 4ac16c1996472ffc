/*
 * Bottom dialog that shows a title, a price and a PayAdapter list of payment codes, and hands the
 * tapped code to a dialogListener before closing itself. The constructor only stores its
 * arguments. Views are looked up and filled in onCreate, so setDialogListener works whenever it is
 * called, as long as that happens before a tap.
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
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.adapter.PayAdapter;

import java.util.List;

public class DialogPay extends Dialog {
    private Activity activity;
    private RecyclerView recyclerView;
    private PayAdapter adapter;
    private List<Integer> listPay;
    private String title, price;
    private TextView tvTitle, tvPrice;

    public DialogPay(Activity con, List<Integer> listPay, String title, String price) {
        super(con, R.style.myDialog);
        this.activity = con;
        this.listPay = listPay;
        this.price = price;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        recyclerView = (RecyclerView) findViewById(R.id.recyc);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvTitle.setText(title);
        tvPrice.setText(price);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter inflates rows with the host Activity, and the code list is passed on exactly
        // as the caller gave it.
        adapter = new PayAdapter(activity, listPay);
        adapter.setOnitemClick(new PayAdapter.OnitemClick() {
            @Override
            public void OnitemClickListener(int pay) {
                // The listener runs before dismiss, while the dialog is still showing; with no
                // listener a tap only closes the dialog.
                if (listener != null)
                    listener.pay(pay);
                DialogPay.this.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Window settings follow setContentView. They pin the dialog to the bottom at full width,
        // with its height set by its content.
        Window window = this.getWindow();
        assert window != null;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimation);
    }


    dialogListener listener;

    public void setDialogListener(dialogListener listener) {
        this.listener = listener;
    }

    public interface dialogListener {
        void pay(int pay);
    }
}
