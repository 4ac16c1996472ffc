/*
 * Shows an order's progress as four step labels joined by three connector views, plus a state
 * title and description. The layout is inflated into this frame at construction and ButterKnife
 * fills the fields. setData marks steps as selected by state code and fills the two texts from
 * OrderUtils based on the state and the isBoss flag.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.OrderUtils;

public class OrderStateView extends FrameLayout {

    @Bind(R.id.iv1)
    View v1;
    @Bind(R.id.iv2)
    View v2;
    @Bind(R.id.iv3)
    View v3;
    @Bind(R.id.tvStep1)
    TextView tvStep1;
    @Bind(R.id.tvStep2)
    TextView tvStep2;
    @Bind(R.id.tvStep3)
    TextView tvStep3;
    @Bind(R.id.tvStep4)
    TextView tvStep4;
    @Bind(R.id.tvOrderState)
    TextView tvOrderState;
    @Bind(R.id.tvOrderStateDesc)
    TextView tvOrderStateDesc;


    /**
     * The only constructor takes attributes, so the view is built from XML or with an explicit
     * AttributeSet.
     */
    public OrderStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_order_state, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 设置数据
     *
     * @param orderState 订单状态
     * @param isBoss     是否是大佬
     */
    public void setData(int orderState, boolean isBoss) {


        // State 1 selects step one, state 2 steps one and two with the first connector, and states
        // 3 and 4 select everything. Any other code selects nothing. Selections are only ever set
        // here, never cleared.
        switch (orderState) {
            case 1:
                tvStep1.setSelected(true);
                break;
            case 2:
                tvStep1.setSelected(true);
                tvStep2.setSelected(true);
                v1.setSelected(true);
                break;
            case 3:
                tvStep1.setSelected(true);
                tvStep2.setSelected(true);
                tvStep3.setSelected(true);
                tvStep4.setSelected(true);
                v1.setSelected(true);
                v2.setSelected(true);
                v3.setSelected(true);
                break;
            case 4:
                tvStep1.setSelected(true);
                tvStep2.setSelected(true);
                tvStep3.setSelected(true);
                tvStep4.setSelected(true);
                v1.setSelected(true);
                v2.setSelected(true);
                v3.setSelected(true);
                break;
        }
        // The text is set for every state code, including ones the switch does not handle.
        tvOrderState.setText(OrderUtils.getOrderState(orderState,isBoss));
        tvOrderStateDesc.setText(OrderUtils.getOrderStateDesc(orderState,isBoss));
    }


}
