/*
 * Shows a bottom-sheet dialog for reporting an item whose id and type the caller passes in. The
 * user picks one of four reason labels, and confirming sends that label's text through
 * HttpUtils.reportDynamic and closes the dialog. changeState keeps two things in step: the
 * selected flag on the labels and the reason string. onCreate sets reason to the first label's
 * text, so confirming without a tap still sends a reason. An optional dialogListener is told of
 * cancel or confirm before the dialog closes.
 */
package cn.fendedex.peiwan.activity.dynamic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.ReportListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

public class DialogReport extends Dialog {

    private Activity activity;
    /**
     * May stay null; each call through it is guarded.
     */
    private dialogListener dialogListener;

    private String mId;
    private int mType;
    private String reason;

    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;

    public DialogReport(@NonNull Activity activity,String mid,int mtype) {
        super(activity, R.style.myDialog);
        this.activity = activity;
        this.mId = mid;
        this.mType = mtype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dynamic_report);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        assert dialogWindow != null;
        // Pins the window to the bottom at full width, with its height taken from the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);

        tv1.setSelected(true);
        reason = tv1.getText().toString();
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tvSure, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                changeState(tv1);
                break;
            case R.id.tv2:
                changeState(tv2);
                break;
            case R.id.tv3:
                changeState(tv3);
                break;
            case R.id.tv4:
                changeState(tv4);
                break;
            case R.id.tvCancel:
                if(dialogListener != null) dialogListener.cancel();
                this.dismiss();
                break;
            case R.id.tvSure:
                // The listener hears the reason before the request is sent. The request goes out
                // whether or not a listener is set. The dialog closes without waiting for the
                // reply, so a success only shows a toast.
                if(dialogListener != null) dialogListener.sure(reason);
                HttpUtils.reportDynamic(mId, mType, reason, new ReportListener() {
                    @Override
                    public void onSuccess() {
                        FendedexAppToast.toast("举报成功");
                    }
                });
                this.dismiss();
                break;
        }
    }

    /**
     * Clears all four labels before selecting the tapped one, so exactly one label is selected and
     * reason matches it. Tapping the label that is already selected just selects it again.
     */
    private void changeState(TextView view){
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);

        view.setSelected(true);
        reason = view.getText().toString();
    }

    public interface dialogListener {
        void sure(String reason);

        void cancel();
    }

    public void setDialogListener(DialogReport.dialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
