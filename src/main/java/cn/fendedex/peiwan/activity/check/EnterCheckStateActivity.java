/*
 * Shows the outcome of the entry audit, using the AuditState passed in through the intent. The
 * indicator is set to step 3. Status 1 shows a success message. Status 2 shows the rejection
 * reason and a button that reopens the ID step and closes this screen. Any other status leaves the
 * layout's own text as it is.
 */
package cn.fendedex.peiwan.activity.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.vo.model.AuditState;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.widget.check.CheckStateView;

public class EnterCheckStateActivity extends BaseActivity {


    @Bind(R.id.checkStateView)
    CheckStateView checkStateView;
    @Bind(R.id.tvMsg)
    TextView tvMsg;
    @Bind(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @Bind(R.id.tvSure)
    TextView tvSure;
    private AuditState auditState;

    /**
     * The AuditState goes in as an intent extra and is read back with getSerializableExtra. The
     * screen should only be opened through this method, so that the extra is present.
     */
    public static void openActivity(Context context, AuditState auditState) {
        Intent intent = new Intent(context, EnterCheckStateActivity.class);
        intent.putExtra("auditState", auditState);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_check_state);
        ButterKnife.bind(this);
        // Without the "auditState" extra this is null, and the getStatus call below would fail.
        auditState = (AuditState) getIntent().getSerializableExtra("auditState");
        checkStateView.setTips(SysDataUtils.getSysDataString("ENTRY_TIP"));
        checkStateView.setData(3);

        int status = auditState.getStatus();
        if (status == 1) {
            tvMsg.setText("审核成功，请去完善个人信息");
        } else if (status == 2) {
            // An empty reason leaves the message view with its layout text, but the retry button
            // is still shown.
            if (!TextUtils.isEmpty(auditState.getMsg()))
                tvMsg.setText("失败原因:" + auditState.getMsg());

            // The button row is shown only for a rejection.
            layoutBtn.setVisibility(View.VISIBLE);
            tvSure.setText("重新申请");
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EnterCheckIDActivity.openActivity(EnterCheckStateActivity.this);
                    // Closing this screen after opening the ID step means that pressing Back from
                    // there does not return to the old rejection.
                    finish();
                }
            });
        }


    }
}
