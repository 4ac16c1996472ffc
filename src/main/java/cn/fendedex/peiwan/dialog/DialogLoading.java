/*
 * Shows a modal busy indicator with an optional message. showDialog is the entry point: it first
 * shows the dialog, which builds and binds the views, then starts the indicator and sets the text.
 * Dismissing the dialog stops the indicator again.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * 加载数据对话框
 */
public class DialogLoading extends Dialog {

    @Bind(R.id.vi)
    AVLoadingIndicatorView vi;
    @Bind(R.id.tvMsg)
    TextView tvMsg;

    private Context context;

    public DialogLoading(Context context) {
        super(context, R.style.mydialogloading);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    vi.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void showDialog(String msg) {
        show();
        vi.setVisibility(View.VISIBLE);
        vi.show();
        // A null or empty msg hides the text row. For example, showDialog(null) shows just the
        // spinning indicator.
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
    }


}
