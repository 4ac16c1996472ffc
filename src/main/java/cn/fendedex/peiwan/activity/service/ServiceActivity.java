/*
 * Shows a customer-service code and its image, both read from system data keys, under a title
 * chosen by the type extra. openActiivty puts the type into the intent. onCreate binds the views,
 * reads the type and sets the title, then either fills the screen or closes it, depending on
 * whether a code exists. A long press on the code copies it.
 */
package cn.fendedex.peiwan.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;

import com.facebook.drawee.view.SimpleDraweeView;

public class ServiceActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvSubTitle)
    TextView tvSubTitle;
    @Bind(R.id.ivPic)
    SimpleDraweeView ivPic;
    @Bind(R.id.tvweixin)
    TextView tvweixin;
    public static final int TYPE_RENZHENG = 1;
    public static final int TYPE_LIANXI = 2;
    private String code;
    private String url;
    private int type;

    public static void openActiivty(Context context, int type) {
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        // A missing extra gives 0, which falls into the same else branch of initView as
        // TYPE_LIANXI; only 1 selects the other title and shows the subtitle.
        type = getIntent().getIntExtra("type", 0);
        initView();
        code = SysDataUtils.getSysDataString("CS_WX_NO");
        // Without a code the screen has nothing to show, so it toasts and closes; the image key is
        // read only when a code exists.
        if (TextUtils.isEmpty(code)) {
            FendedexAppToast.toast("app出现点小问题...");
            finish();
        } else {
            url = SysDataUtils.getSysDataString("CS_WX_CODE");
            ivPic.setImageURI(url);
            tvweixin.setText(code);
        }
    }

    private void initView() {
        if (type == TYPE_RENZHENG) {
            titleBar.setTitle("请求认证");
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            titleBar.setTitle("联系客服");
            // INVISIBLE rather than GONE keeps the subtitle's space, so the layout keeps its shape
            // in both modes.
            tvSubTitle.setVisibility(View.INVISIBLE);
        }
    }

    @OnLongClick(R.id.tvweixin)
    public boolean onLongClick() {
        // Copies whatever text the view currently shows, which is the code set in onCreate.
        Utils.copy(tvweixin.getText().toString());
        return true;
    }

}
