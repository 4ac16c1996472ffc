/*
 * Lists the popup's menu entries and carries out the action for the tapped one. MyPopwind supplies
 * the shared list and, through the setters, the order id, state, seller id and itself. All of
 * these are read when a row is tapped, so they must be set before then. Each row shows the entry
 * name. A tap switches on the entry id and opens the help web page, the refund or complaint
 * screen, or the service screen. It then dismisses the popup, except when help has no URL.
 */
package cn.fendedex.peiwan.activity.order.pop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.pop.MyPopwind;
import cn.fendedex.peiwan.activity.order.pop.object.PopBean;
import cn.fendedex.peiwan.activity.service.SafeguardActivity;
import cn.fendedex.peiwan.activity.service.ServiceActivity;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.util.UILoader;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.util.HashMap;
import java.util.List;

public class PopOrderAdapter extends RecyclerView.Adapter<PopOrderAdapter.ViewHolder> {


    /**
     * 帮助
     */
    public static final int TYPE_HELP = 0;
    /**
     * 退款
     */
    public static final int TYPE_TUIKUAN = 1;
    /**
     * 投诉
     */
    public static final int TYPE_TOUSU = 2;
    /**
     * 联系客服
     */
    public static final int TYPE_SERVICE = 3;


    private List<PopBean> datas;
    private LayoutInflater mInflater;

    /**
     * Read once in the constructor from the saved system data. It stays null when that map or key
     * is missing.
     */
    String helpUrl;
    Context context;
    /**
     * 订单id
     */
    public String oid;
    /**
     * 订单状态
     */
    int oState;
    /**
     * 卖家id
     */
    String sellerId;

    public MyPopwind myPopwind;


    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setoState(int oState) {
        this.oState = oState;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setMyPopwind(MyPopwind myPopwind) {
        this.myPopwind = myPopwind;
    }

    /**
     * context is cast to BaseActivity when help is tapped, so any other Activity fails with a
     * ClassCastException there.
     */
    public PopOrderAdapter(Activity context, List<PopBean> datas) {
        this.context = context;
        this.datas = datas;
        mInflater = LayoutInflater.from(context);

        HashMap<String, String> map = FendedexAppPrefs.getSysData();
        if (map != null) {
            helpUrl = map.get("HELP_URL");
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_pop_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PopBean bean = datas.get(position);

        holder.tvName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are the constants 0 to 3 that MyPopwind.show gives to its entries. Any
                // other id does nothing, but the popup is still dismissed.
                switch (bean.getId()) {
                    case PopOrderAdapter.TYPE_HELP:
                        // Returning here skips the dismiss call, so the popup stays open after the
                        // toast.
                        if (TextUtils.isEmpty(helpUrl)) {
                            FendedexAppToast.toast("app出现点小问题...");
                            return;
                        }
                        UILoader.loadWebPage((BaseActivity) context, helpUrl);
                        break;
                    case PopOrderAdapter.TYPE_TUIKUAN:
                        // Long.valueOf throws NumberFormatException for a null or non-numeric
                        // sellerId. The catch then skips the refund screen, and the popup still
                        // closes.
                        try {
                            OrderDetailModel model = new OrderDetailModel();
                            model.setId(oid);
                            model.setSeller(Long.valueOf(sellerId));
                            model.setStatus(oState);

                            SafeguardActivity.openActivity(context, model, bean);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    case PopOrderAdapter.TYPE_TOUSU:
                        // A complaint passes only the order id, without the seller or state.
                        OrderDetailModel model = new OrderDetailModel();
                        model.setId(oid);
                        SafeguardActivity.openActivity(context, model, bean);
                        break;
                    case PopOrderAdapter.TYPE_SERVICE:
                        ServiceActivity.openActiivty(context, 2);
                        break;
                }
                if (myPopwind != null) myPopwind.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no entries.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
