/*
 * Shows a bottom sheet for adding photos or a video to a post, and closes it after any click. The
 * photo row passes the activity, totalSize and listPath to PhotoUtil.pickNocaram. The video row
 * opens the PictureSelector gallery for a single video, and the result goes back to that
 * activity's onActivityResult with request code 205.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;

public class DialogDongtai extends Dialog implements View.OnClickListener {

    private Activity activity;
    private int totalSize;
    /**
     * Paths already chosen, passed unchanged to the photo picker along with totalSize.
     */
    private ArrayList<String> listPath;

    public DialogDongtai(Activity activity, int totalSize, ArrayList<String> listPath) {
        super(activity, R.style.myDialog);
        this.activity = activity;
        this.totalSize = totalSize;
        this.listPath = listPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_photo_video);

        findViewById(R.id.tvPhoto).setOnClickListener(this);
        findViewById(R.id.tvVideo).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);

        // Full width, content height and bottom gravity together make the dialog sit as a sheet
        // along the bottom edge of the screen.
        Window mWindow = getWindow();
        //设置窗口动画
        mWindow.setWindowAnimations(R.style.DialogAnimation);
        //设置布局显示
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置窗口位置
        mWindow.setGravity(Gravity.BOTTOM);
        //点击外部取消
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPhoto:
                if (activity != null)
                    PhotoUtil.pickNocaram(activity, totalSize, listPath);
                break;

            case R.id.tvVideo:
                // If opening the gallery throws, the error is logged and a permission toast is
                // shown instead of crashing the click.
                try {
                    if (activity != null)
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(1)
                                .previewVideo(true)
                                .forResult(205);
                } catch (Exception e) {
                    e.printStackTrace();
                    FendedexAppToast.toast("请开启拍照权限");
                }
                break;
        }
        // Runs for all three rows, so the cancel row needs no case of its own and just falls
        // through to here.
        dismiss();
    }
}
