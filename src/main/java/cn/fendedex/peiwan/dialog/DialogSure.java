/*
 * Two-button confirm dialog whose title and button labels can be overridden by constructor
 * strings. Views are bound in onCreate and the texts applied there. Either button reports to the
 * optional DialogSureClickLister and then dismisses. setCanNotdismiss turns off closing by the
 * back key and by outside taps, so only the two buttons close it.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;

public class DialogSure extends Dialog {
    /**
     * A null or empty value for any of these three strings keeps the layout's own text, because
     * onCreate applies each only when TextUtils.isEmpty is false.
     */
    private String title;
    private String cancelStr;
    private String sureStr;
    private Context context;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvSure)
    TextView tvSure;

    public DialogSure(Context context, String title, String cancelStr, String sureStr) {
        super(context, R.style.myDialog);
        this.context = context;
        this.title = title;
        this.cancelStr = cancelStr;
        this.sureStr = sureStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure);
        // Must come before the text setup below, because the @Bind fields stay null until this
        // call binds them.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Width is forced to full screen; height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if(!TextUtils.isEmpty(cancelStr))
            tvCancel.setText(cancelStr);
        if(!TextUtils.isEmpty(sureStr))
            tvSure.setText(sureStr);
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                if (dialogSureClickLister != null) {
                    dialogSureClickLister.cancel();
                }
                break;
            case R.id.tvSure:
                if (dialogSureClickLister != null) {
                    dialogSureClickLister.sure();
                }
                break;
        }
        // Runs after either button, once the listener callback has returned, so the callback runs
        // while the dialog is still showing.
        dismiss();
    }

    /**
     * Back presses and outside taps no longer close the dialog; the two buttons still dismiss it
     * explicitly in onClick.
     */
    public void setCanNotdismiss(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface DialogSureClickLister {
        void sure();
        void cancel();
    }

    /**
     * Optional; with no listener set, both buttons only close the dialog.
     */
    private DialogSureClickLister dialogSureClickLister;

    public void setDialogSureClickLister(DialogSureClickLister dialogSureClickLister) {
        this.dialogSureClickLister = dialogSureClickLister;
    }

}
