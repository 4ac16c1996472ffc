/*
 * Asks the user for a short text and reports it through DialogSureClickLister. Views are bound in
 * onCreate, which the first show() triggers, so show() runs super.show() before touching
 * editContent. It then focuses the field and raises the soft keyboard.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;

public class DialogLabel extends Dialog {


    @Bind(R.id.editContent)
    EditText editContent;

    /**
     * Optional, but with it unset neither button does anything, so it should be set before the
     * dialog is shown.
     */
    private DialogSureClickLister dialogSureClickLister;

    private Context context;

    public DialogLabel(Context context) {
        super(context, R.style.myDialog);
        this.context = context;
    }


    public void setDialogSureClickLister(DialogSureClickLister dialogSureClickLister) {
        this.dialogSureClickLister = dialogSureClickLister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_label);
        ButterKnife.bind(this);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the dialog, which leaves the buttons and the back key as
        // the ways out.
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                if (dialogSureClickLister != null) {
                    dialogSureClickLister.cancel();
                    dismiss();
                }
                break;
            case R.id.tvSure:
                if (dialogSureClickLister != null) {
                    // The trimmed text goes to the listener and the dialog stays open, so closing
                    // it after a confirm is up to the listener.
                    dialogSureClickLister.sure(editContent.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    public void show() {
        super.show();
        editContent.setFocusable(true);
        editContent.setFocusableInTouchMode(true);
        editContent.requestFocus();
        // The keyboard request is posted 500 ms later rather than made right away, once the newly
        // shown window can take input focus.
        editContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) PwApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editContent, 0);
            }
        }, 500);
    }


    public interface DialogSureClickLister {
        void sure(String text);

        void cancel();
    }
}
