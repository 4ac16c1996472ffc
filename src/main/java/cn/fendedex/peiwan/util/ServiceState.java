/*
 * Shows the text for a service state code in a TextView and hides the view for any other code.
 */
package cn.fendedex.peiwan.util;

import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.constant.IdType;

/**
 * 显示用户的服务状态(IdType.SERVICE_STATE_*)，没有状态时隐藏
 */
public class ServiceState {

    public static void setServiceState(TextView textView, int state) {
        String text;
        switch (state) {
            case IdType.SERVICE_STATE_1:
                text = "接单成功";
                break;
            case IdType.SERVICE_STATE_2:
                text = "进行中";
                break;
            case IdType.SERVICE_STATE_3:
                text = "已完成";
                break;
            default:
                // Returns before setText, so the view keeps whatever text it had while hidden.
                textView.setVisibility(View.GONE);
                return;
        }
        textView.setText(text);
        // Needed because an earlier call with an unknown state may have left this view GONE.
        textView.setVisibility(View.VISIBLE);
    }
}
