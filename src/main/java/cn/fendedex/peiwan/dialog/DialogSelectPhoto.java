/*
 * Shows a bottom sheet with three choices: take a photo with the camera, pick one from the
 * gallery, or cancel. The two photo choices start an intent built by the caller's photo helper
 * from the host activity, with request code 202 for the camera and 201 for the gallery. The
 * activity's onActivityResult must handle those codes. Every tap closes the dialog.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.io.IOException;

public class DialogSelectPhoto extends Dialog implements View.OnClickListener {
    /**
     * Supplied by the caller rather than created here; both the camera intent and the gallery
     * intent come from it.
     */
    private BGAPhotoHelper photoHelper;
    /**
     * startActivityForResult runs on this activity, so results are delivered to it and not to the
     * dialog.
     */
    private Activity activity;


    public DialogSelectPhoto(Activity context, BGAPhotoHelper photoHelper) {
        super(context, R.style.myDialog);
        this.activity = context;
        this.photoHelper = photoHelper;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_photo);
        findViewById(R.id.tvPhoto).setOnClickListener(this);
        findViewById(R.id.tvCamera).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        // Full-width, content-height window pinned to the bottom, so the sheet sits at the screen
        // edge and uses the dialog animation style.
        Window window = this.getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCamera: //拍照选取
                // getTakePhotoIntent declares IOException; when it throws, a toast asks the user
                // to enable camera permission, and the dialog still closes below.
                try {
                    if (activity != null)
                        activity.startActivityForResult(photoHelper.getTakePhotoIntent(), 202);
                } catch (IOException e) {
                    e.printStackTrace();
                    FendedexAppToast.toast("请开启拍照权限");
                }
                break;
            case R.id.tvPhoto://从相册中选取
                if (activity != null)
                    activity.startActivityForResult(photoHelper.getChooseSystemGalleryIntent(), 201);
                break;
        }
        // Reached for all three buttons, including cancel, which has no case of its own and only
        // closes the dialog.
        dismiss();
    }

}
