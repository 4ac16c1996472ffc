/*
 * Binds the user-center row shown to a normal user. One tap target opens the order list. The other
 * asks the server for the user's audit state and then routes to a screen based on it. The row is
 * labelled from the entry status of the bound PeiwanMyInfo. The activity passed in opens the
 * screens and shows and hides the loading indicator around the request.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.activity.check.EnterCheckIDActivity;
import cn.fendedex.peiwan.activity.check.EnterCheckStateActivity;
import cn.fendedex.peiwan.activity.order.MyOrderListActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.AuditState;
import cn.fendedex.peiwan.http.vo.model.PeiwanMyInfo;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

public class NormalUserViewHolder extends MyRecyclerViewHolder {

    private RelativeLayout layout_wodedingdan;
    private RelativeLayout layout_chengweidashen;
    private TextView txt_status;

    /**
     * Host screen used for navigation and the loading overlay; every listener set in
     * bindViewHolder shares it.
     */
    BaseActivity activity;


    public NormalUserViewHolder(View view, BaseActivity activity) {
        super(view);
        layout_wodedingdan = view.findViewById(R.id.layout_wodedingdan);
        layout_chengweidashen = view.findViewById(R.id.layout_chengweidashen);
        txt_status = view.findViewById(R.id.txt_status);
        this.activity = activity;
    }

    @Override
    public void bindViewHolder(DataItem item) {
        // The item must hold a non-null PeiwanMyInfo, because the status label at the end reads it
        // without a check.
        final PeiwanMyInfo data = (PeiwanMyInfo) item.getData();
        layout_wodedingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderListActivity.openActivity(activity);
            }
        });

        layout_chengweidashen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator stays up until one of the two callbacks below removes it;
                // each tap builds a fresh service and listener.
                activity.showLoading();
                PeiwanHttpService peiwanHttpService = new PeiwanHttpService(new OnTaskResultListener() {
                    @Override
                    public void onProcessData(int requestCode, Object result, Object... more) throws Exception {
                        // The response can arrive while the screen is closing, so nothing is
                        // dismissed or opened in that case. A null result only hides the loading
                        // indicator.
                        if (activity != null && !activity.isFinishing()) {
                            activity.destroyLoading();

                            if (result != null) {
                                AuditState auditState = (AuditState) result;
                                final int status = auditState.getStatus();
                                // Status 0, 1 or 2 opens the screen showing the existing audit and
                                // passes the parsed state along; any other value, such as 3 or -1,
                                // starts a new application at the ID step.
                                if (status == 0 || status == 1 || status == 2) {
                                    EnterCheckStateActivity.openActivity(activity, auditState);
                                } else {
                                    EnterCheckIDActivity.openActivity(activity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(int requestCode, Exception e, Object... more) {
                        activity.destroyLoading();
                        FendedexAppToast.toast(e.getMessage());
                    }
                });
                BaseParam param = new BaseParam();
                peiwanHttpService.startPeiwanHead("AuditGetStatus", param, AuditState.class);

            }
        });

        // Status 2 shows the under-review label and 3 the failed label. The empty case matters
        // because holders are reused: without it a row could keep the label of an item bound
        // earlier.
        if (data.getEntryStatus() == 2) {
            txt_status.setText("审核中");
        } else if (data.getEntryStatus() == 3) {
            txt_status.setText("审核失败");
        } else {
            txt_status.setText("");
        }


    }


}
