/*
 * Single-button notice dialog. The constructor's title and button label replace the layout
 * defaults when they are non-empty. Tapping the button calls the optional listener's sure() and
 * then dismisses. Calling the no-argument setOnDismissListener makes any later dismissal finish
 * the host activity, provided the context is an Activity that is not already finishing.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class DialogTip extends Dialog {
    private String title;
    private String sureStr;
    /**
     * Kept so the dismiss hook can finish the host when this context is an Activity.
     */
    Context context;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvSure)
    TextView tvSure;

    public DialogTip(Context context, String title, String sureStr) {
        super(context, R.style.myDialog);
        this.context = context;
        this.title = title;
        this.sureStr = sureStr;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // Must run before the text setup below; tvTitle and tvSure stay null until bound.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if(!TextUtils.isEmpty(sureStr))
            tvSure.setText(sureStr);
    }

    @OnClick({R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                if (dialogSureClickLister != null) {
                    dialogSureClickLister.sure();
                }
                break;
        }
        dismiss();
    }

    /**
     * No-argument overload, separate from Dialog's setOnDismissListener(listener). It replaces any
     * dismiss listener already set. The new listener fires on every dismissal, whether from the
     * button or from cancelling.
     */
    public void setOnDismissListener(){
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (context instanceof Activity){
                    Activity activity= (Activity) context;
                    // Calls finish only when the activity is not already finishing.
                    if (!activity.isFinishing()){
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * Has no effect before onCreate, because tvTitle is still null then and the null check skips
     * the call.
     */
    public void settvTitleColor(int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
    }

    public interface DialogSureClickLister {
        void sure();
    }

    /**
     * Optional; with no listener set, the button only closes the dialog.
     */
    private DialogSureClickLister dialogSureClickLister;

    public void setDialogSureClickLister(DialogSureClickLister dialogSureClickLister) {
        this.dialogSureClickLister = dialogSureClickLister;
    }

}
