/*
 * Dialog that offers a reward for sharing, shows the constructor's amount in its title, and calls
 * sure() when tvSure is tapped. The dismiss handling ties it to its host: any dismissal not made
 * through tvSure finishes the Activity passed as context. A tvSure tap sets confirmed first, so
 * that Activity stays open.
 */
package cn.fendedex.peiwan.activity.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.PriceUtils;

public class DialogShare extends Dialog {

    private DialogSureClickLister dialogSureClickLister;
    private float money=88800;//money<=0时，显示88800元
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public DialogShare(Context context,float money) {
        super(context, R.style.myDialog);
        this.context=context;
        if (money>0)
            this.money=money;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        // tvTitle is null only if dialog_share lacks that id; the title puts the formatted amount
        // on a second line.
        if (tvTitle!=null){
            tvTitle.setText("分享立得\n￥"+ PriceUtils.getPriceStr(money)+"元");
        }

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // For a back press or any other dismissal, confirmed is still false, so the host
                // Activity is finished. A context that is not an Activity is left alone.
                if (!confirmed&&context instanceof Activity) {
                    Activity activity=(Activity) context;
                    if (!activity.isFinishing())
                        activity.finish();
                }
            }
        });
    }
    Context context;
    /**
     * Once set, it stays true, so dismissing the same dialog again later will not finish the
     * Activity.
     */
    boolean confirmed;
    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                if (dialogSureClickLister != null)
                    dialogSureClickLister.sure();
                break;
        }
        // Must be set before dismiss(), because the dismiss listener reads it to decide whether to
        // finish the Activity.
        confirmed=true;
       this.dismiss();
    }

    public void setDialogSureClickLister(DialogSureClickLister dialogSureClickLister) {
        this.dialogSureClickLister = dialogSureClickLister;
    }

    public interface DialogSureClickLister {
        void sure();
    }
}
