/*
 * Offers an app update described by an UpdateApp. onCreate fills the message from the update's
 * description. For a forced update it relabels cancel as exit and blocks closing by back key or
 * outside tap. The sure button starts the download service with the update's URL and closes the
 * dialog. Cancel either closes the dialog or, when the update is forced, finishes the host
 * Activity. updateApp must not be null, because both onCreate and onClick read it.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Activity;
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
import cn.fendedex.peiwan.http.vo.model.UpdateApp;
import cn.fendedex.peiwan.service.DownLoadAppService;

public class DialogUpdate extends Dialog {

    @Bind(R.id.tvContent)TextView tvContent;
    @Bind(R.id.tvCancel)TextView tvCancel;
    @Bind(R.id.tvSure)TextView tvSure;

    private Context context;
    private UpdateApp updateApp;

    public DialogUpdate(Context context, UpdateApp updateApp) {
        super(context, R.style.myDialog);
        this.context = context;
        this.updateApp = updateApp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // If the description is empty, the layout's default text stays.
        if(!TextUtils.isEmpty(updateApp.getDesc()))
            tvContent.setText(updateApp.getDesc());

        // For a forced update the dialog can only be left through its buttons: download, or exit
        // the screen.
        if(updateApp.isForce()) {
            tvCancel.setText("退出");
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvCancel:
                // A forced cancel never dismisses the dialog; it finishes the Activity instead.
                // This happens only when the constructor's context is an Activity; otherwise the
                // click does nothing.
                if(updateApp.isForce()){
                    if(context instanceof Activity)
                        ((Activity)context).finish();
                } else {
                    dismiss();
                }
                break;
            case R.id.tvSure:
                DownLoadAppService.openService(updateApp.getDownloadUrl());
                // Dismissing after starting the download closes the dialog even for a forced
                // update.
                dismiss();
                break;
        }

    }
}
