package cn.fendedex.peiwan.rongyunsdk.provider.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;

/**
 * Holder of the official (官方) message row item_message_guanfang, shared by the attention, enter,
 * feed, feed-content and system message providers. The providers keep it in the row's tag.
 */
public class ViewHolderGuangFang {
    public TextView tvTitle;
    public TextView tvSubTitle;
    public TextView tvDetail;

    public ViewHolderGuangFang(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
        tvDetail = (TextView) view.findViewById(R.id.tvDetail);
    }
}
