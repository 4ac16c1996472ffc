/*
 * Dialog offering two sex choices, anchored to the bottom edge of the screen. Each option reports
 * a text label and a numeric code to the optional listener (tvMan gives 1, tvWoman gives 0) and
 * then dismisses, whether or not a listener is set. onCreate also sets the window to full width
 * with the DialogAnimation style.
 */
package cn.fendedex.peiwan.activity.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.fendedex.peiwan.R;

public class DialogSelectSex extends Dialog {

    private Activity activity;

    /**
     * Optional; when it is null, tapping an option only closes the dialog.
     */
    dialogListener listener;

    public DialogSelectSex(Activity context) {
        super(context, R.style.myDialog);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_sex);


        findViewById(R.id.tvMan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null ){
                    listener.selectSex("男",1);
                }

                dismiss();
            }
        });

        findViewById(R.id.tvWoman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener !=null){
                    listener.selectSex("女",0);
                }

                dismiss();
            }
        });



        //窗口位置
        Window window = this.getWindow();
        assert window != null;
        // Bottom gravity, together with the MATCH_PARENT width and WRAP_CONTENT height set below,
        // makes the dialog a strip along the bottom of the screen that is only as tall as its
        // content.
        window.setGravity(Gravity.BOTTOM);
        //窗口宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //动画
        window.setWindowAnimations(R.style.DialogAnimation);

    }

    public void setDialogListener(dialogListener listener){
        this.listener = listener;
    }

    /**
     * Callback for the chosen option: sex is the display text and sexCode is its numeric form, 1
     * or 0.
     */
    public interface dialogListener {
        void selectSex(String sex,int sexCode);
    }
}
