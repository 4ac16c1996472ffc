/*
 * Shows a full-width confirm dialog that cannot be cancelled, and reports the user's choice
 * through an optional listener. onCreate may replace the layout's title with a tip from system
 * data. onClick calls the listener method for the pressed button and then dismisses the dialog.
 * Set the listener before the dialog is shown; if none is set, either button only closes the
 * dialog.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.SysDataUtils;

public class DialogTuijian extends Dialog{

    private Context context;

    @Bind(R.id.tvTitle)TextView tvTitle;

    private DialogSureClickLister dialogSureClickLister;

    public DialogTuijian(Context context){
        super(context, R.style.myDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in this content.
        setContentView(R.layout.dialog_tuijian);

        ButterKnife.bind(this);

        // Setting the window size after setContentView makes the dialog span the screen width
        // while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Neither the back key nor an outside tap closes the dialog, so it can only be closed
        // through one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // If the tip is null or empty, the title keeps the text from the layout.
        String tip = SysDataUtils.getSysDataString("ORDER_RECOMMEND_FEE_TIP");
        if(!TextUtils.isEmpty(tip)){
            tvTitle.setText(tip);
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvCancel:
                if(dialogSureClickLister != null)
                    dialogSureClickLister.cancel();
                break;
            case R.id.tvSure:
                if(dialogSureClickLister != null)
                    dialogSureClickLister.sure();
                break;
        }

        // Dismiss runs for both buttons, after the listener call, and also when no listener was
        // set.
        dismiss();
    }

    public void setDialogSureClickLister(DialogSureClickLister l){
        this.dialogSureClickLister = l;
    }

    /**
     * Callback for the dialog's two buttons; each click calls exactly one of these methods.
     */
    public interface DialogSureClickLister{
        void cancel();
        void sure();
    }
}
