/*
 * Collects feedback text with optional contact fields and submits it as one request. onCreate
 * binds the three inputs and the submit button, and onClick validates, builds a FeedBackParam and
 * starts the call with a loading dialog shown. The service then reports back through onProcessData
 * or onException, each of which closes the dialog first. After a failure the activity stays open,
 * so the typed text remains for another try.
 */
package cn.fendedex.peiwan.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.user.FeedBackParam;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;

/**
 * 意见反馈: free text plus optional contact (mobile, QQ), sent as "FeedBack". The screen closes once
 * the server has taken it.
 */
public class AdviceActivity extends BaseActivity implements View.OnClickListener, OnTaskResultListener {

    EditText edContent;
    EditText edMobile;
    EditText edQQ;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AdviceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        ((TitleBar) findViewById(R.id.titleBar)).setTitle("意见反馈");
        edContent = (EditText) findViewById(R.id.edContent);
        edMobile = (EditText) findViewById(R.id.edMobile);
        edQQ = (EditText) findViewById(R.id.edQQ);
        findViewById(R.id.tvSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String content = edContent.getText().toString().trim();
        // Only the trimmed content is required; whitespace-only input counts as empty and sends
        // nothing. Mobile and edQQ may go out as empty strings.
        if (TextUtils.isEmpty(content)) {
            FendedexAppToast.toast("请输入反馈内容");
            return;
        }
        FeedBackParam param = new FeedBackParam();
        param.content = content;
        param.mobile = edMobile.getText().toString().trim();
        param.qq = edQQ.getText().toString().trim();
        showLoading("提交中...");
        // String.class asks for the reply as a String, which onProcessData casts; this activity is
        // both the context and the result listener.
        new PeiwanHttpService(this).startPeiwanHead("FeedBack", param, String.class);
    }

    @Override
    public void onProcessData(int action, Object result, Object... params) throws Exception {
        destroyLoading();
        // A null or empty reply falls back to the built-in thanks; otherwise the server's own text
        // is shown.
        FendedexAppToast.toast(TextUtils.isEmpty((String) result) ? "感谢您的反馈" : (String) result);
        finish();
    }

    @Override
    public void onException(int action, Exception e, Object... params) {
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
    }
}
