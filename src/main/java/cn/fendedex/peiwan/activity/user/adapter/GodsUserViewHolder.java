/*
 * Binds the seller's section of the user page: five tappable rows each open another screen, and a
 * switch turns order taking on or off on the server. The switch starts from the bound
 * PeiwanMyInfo's on/off flag. Turning it on calls changeOffon at once, while turning it off first
 * asks for confirmation, and cancelling puts the switch back on. changeOffon updates the model
 * only after the server call succeeds and flips the switch back on failure, so the model keeps the
 * last state the server accepted.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.activity.fans.MyAttentionListActivity;
import cn.fendedex.peiwan.activity.order.MyOrderListActivity;
import cn.fendedex.peiwan.activity.order.MyOrderListSellerTypeActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.activity.user.ModifyGameActivity;
import cn.fendedex.peiwan.dialog.DialogSure;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.PeiwanMyInfo;
import cn.fendedex.peiwan.http.vo.param.UpdatePageParam;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.kyleduo.switchbutton.SwitchButton;

public class GodsUserViewHolder extends MyRecyclerViewHolder {
    BaseActivity activity;
    private RelativeLayout layout_fuwudingdan;
    private RelativeLayout layout_dingdan;
    private RelativeLayout layout_wodezhuye;
    private RelativeLayout layout_wodeguanzhu;
    private RelativeLayout layout_jiedan;
    SwitchButton switchButton;
    /**
     * Read from prefs once, in the constructor; the order-taking row only opens its screen when
     * this is above 0, while the home page row reads the uid from prefs again at click time.
     */
    int uid;

    public GodsUserViewHolder(View view, BaseActivity activity) {
        super(view);
        this.activity = activity;

        layout_fuwudingdan = (RelativeLayout) view.findViewById(R.id.layout_fuwudingdan);
        layout_dingdan = (RelativeLayout) view.findViewById(R.id.layout_dingdan);
        layout_wodezhuye = (RelativeLayout) view.findViewById(R.id.layout_wodezhuye);
        layout_wodeguanzhu = (RelativeLayout) view.findViewById(R.id.layout_wodeguanzhu);
        layout_jiedan = (RelativeLayout) view.findViewById(R.id.layout_jiedan);
        switchButton = (SwitchButton) view.findViewById(R.id.switchButton);

        uid = FendedexAppPrefs.getUid();
    }

    @Override
    public void bindViewHolder(DataItem item) {
            // Listeners are set again on every bind, replacing those from the holder's previous
            // item, so a recycled holder never acts on stale state.
            layout_fuwudingdan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyOrderListSellerTypeActivity.openActivity(activity);
                }
            });

        layout_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderListActivity.openActivity(activity);
            }
        });

        layout_wodezhuye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GodPageActivity.class);
                intent.putExtra("uid", FendedexAppPrefs.getUid());
                activity.startActivity(intent);
            }
        });

        layout_wodeguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAttentionListActivity.openActivity(activity);
            }
        });

        layout_jiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uid > 0) {
                    ModifyGameActivity.openActivity(activity, uid);
                }
            }
        });


        // The item's data must be a PeiwanMyInfo, or this cast throws ClassCastException.
        final PeiwanMyInfo data = (PeiwanMyInfo) item.getData();
        // Sets the state without firing any listener, including one left by an earlier bind of
        // this recycled holder, so binding never sends a request.
        switchButton.setCheckedNoEvent(data.isOnOff());
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                // b is the new state: on sends the update directly, off needs the dialog's
                // confirmation first.
                if (b) {
                    changeOffon(data, b);
                } else {
                    // The message warns that buyers can no longer place orders once this is off;
                    // the buttons are cancel and confirm.
                    DialogSure dialogSure = new DialogSure(activity,"关闭后买家将无法向你下单","取消","确定");
                    dialogSure.setCanNotdismiss();
                    dialogSure.setDialogSureClickLister(new DialogSure.DialogSureClickLister() {
                        @Override
                        public void sure() {
                            changeOffon(data, b);
                        }
                        @Override
                        public void cancel() {
                            // The switch already shows off at this point, so cancel moves it back
                            // to on without an event; the model was never changed.
                            switchButton.setCheckedNoEvent(true);
                        }
                    });
                    dialogSure.show();
                }
            }
        });
    }

    /**
     * Shows a loading indicator, then posts an UpdatePageParam carrying only the on/off flag under
     * the "UserUpdate" name, expecting a String back. Both callbacks clear the loading indicator.
     * Example: turning off (b false) fails, so a toast shows the error and the switch returns to
     * on.
     */
    final void changeOffon(final PeiwanMyInfo data, final boolean b) {
        activity.showLoading();
        UpdatePageParam param = new UpdatePageParam();
        param.setOnOff(b);
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int tag, Object rs, Object... params) throws Exception {
                // The model changes only here, on success, so a later rebind shows what the server
                // accepted.
                data.setOnOff(b);
                activity.destroyLoading();
            }

            @Override
            public void onException(int errcode, Exception e, Object... params) {
                FendedexAppToast.toast(e.getMessage());
                activity.destroyLoading();
                // Reverts the switch to its previous state without firing the listener again,
                // which avoids a second request or dialog.
                switchButton.setCheckedNoEvent(!b);
            }
        }).startPeiwanHead("UserUpdate", param, String.class);
    }

}
