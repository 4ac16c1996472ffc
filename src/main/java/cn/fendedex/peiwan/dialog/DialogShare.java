/*
 * Bottom sheet that shares a web link to one of four social targets through the share library's
 * ShareAction. A tap on an icon maps its view ID to an int type code. share() then reads the link
 * stored under "SHARE_URL", builds a titled web card, picks the platform for that code, launches
 * the share and closes. Cancel calls the optional listener's cancel before closing. Click wiring
 * comes from ButterKnife.bind in onCreate, so onClick fires only once the dialog has been created.
 */
package cn.fendedex.peiwan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class DialogShare extends Dialog {
    /**
     * ShareAction is built from this Activity, which is why the constructor takes an Activity
     * rather than a plain Context.
     */
    private Activity activity;

    public DialogShare(Activity activity) {
        super(activity, R.style.myDialog);
        this.activity = activity;
    }

    /**
     * Type codes passed only from onClick to share; their values just need to be distinct.
     */
    private final int SHARE_WX = 0;
    private final int SHARE_WXP = 1;
    private final int SHARE_QQ = 2;
    private final int SHARE_QQP = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_dialog);
        // Attaches the handlers declared by @OnClick; without this call none of the five views
        // respond.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        assert window != null;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimation);


    }


    @OnClick({R.id.ivWx, R.id.ivWxp, R.id.ivqq, R.id.ivqqp, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivWx://微信好友
                share(SHARE_WX);
                break;
            case R.id.ivWxp:
                share(SHARE_WXP);
                break;
            case R.id.ivqq://qq好友
                share(SHARE_QQ);
                break;
            case R.id.ivqqp://qq空间
                share(SHARE_QQP);
                break;
            case R.id.tvCancel://取消
                if (dialogListener != null) {
                    dialogListener.cancel();
                }
                dismiss();
                break;
        }
    }


    private void share(int type) {
        String url = SysDataUtils.getSysDataString(
                "SHARE_URL");
        // A missing or empty link shows a service-error toast and returns early, skipping the
        // dismiss at the end, so the dialog stays open.
        if (TextUtils.isEmpty(url)) {
            FendedexAppToast.toast("服务异常");
            return;
        }
        // Each share builds a fresh action carrying the same web card; only the platform differs
        // between the four types.
        ShareAction action = new ShareAction(activity);
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("小八电竞");
        umWeb.setDescription("加入小八电竞，大神萌妹陪你玩");
        action.withMedia(umWeb);

        switch (type) {
            case SHARE_WX:     //微信好友
                action.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case SHARE_WXP:
                // The ivWxp button leads here, to WEIXIN_FAVORITE.
                action.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE);
                break;
            case SHARE_QQ://qq好友
                action.setPlatform(SHARE_MEDIA.QQ);
                break;
            case SHARE_QQP://qq空间
                action.setPlatform(SHARE_MEDIA.QZONE);
                break;

        }
        // The dialog closes right after launching the share; no callback is attached, so the
        // outcome is not observed here.
        action.share();
        dismiss();
    }

    public interface dialogListener {
        void sure();

        void cancel();
    }

    /**
     * The field and the interface share the name dialogListener; in expressions inside this class,
     * the bare name resolves to this field.
     */
    private dialogListener dialogListener;

    /**
     * Optional; when it is not set, cancel just closes the dialog.
     */
    public void setDialogListener(dialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

}
