/*
 * Shows a three-step progress bar made of step labels, two connectors between them and a tip line.
 * The constructor inflates the layout into this frame and binds the fields at once, so the setters
 * can be used right after creation. setData marks steps as selected up to the given step, and
 * setTips shows or hides the tip text.
 */
package cn.fendedex.peiwan.widget.check;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class CheckStateView extends FrameLayout {

    public CheckStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating and binding here is what fills the fields below before any setter runs.
        initView();
    }

    @Bind(R.id.tvStep1)
    TextView tvStep1;

    @Bind(R.id.tvStep2)
    TextView tvStep2;

    @Bind(R.id.tvStep3)
    TextView tvStep3;

    /**
     * Connector between step 1 and step 2; it is selected from step 2 onward.
     */
    @Bind(R.id.view1)
    View view1;

    /**
     * Connector between step 2 and step 3; it is selected only at step 3.
     */
    @Bind(R.id.view2)
    View view2;

    @Bind(R.id.tvCheckTip)
    TextView tvCheckTip;


    /**
     * 0 开始
     * 1 技能认证
     * 2 个人信息
     * 3　满足条件
     */
    public void setData(int step) {
        // Selection adds up: step 2 selects the first two labels and the first connector. Steps 0
        // and any other value change nothing. Nothing is ever deselected, so calling setData(1)
        // after setData(3) leaves everything selected.
        if (step == 1) {
            tvStep1.setSelected(true);
        } else if (step == 2) {
            tvStep1.setSelected(true);
            tvStep2.setSelected(true);
            view1.setSelected(true);
        } else if (step == 3) {
            tvStep1.setSelected(true);
            tvStep2.setSelected(true);
            tvStep3.setSelected(true);
            view1.setSelected(true);
            view2.setSelected(true);
        }
    }

    public void setTips(String tips){
        // The field is null after unbind, so this check lets a late call pass without effect.
        if (tvCheckTip != null) {
            // A null or empty tip hides the line entirely.
            if (TextUtils.isEmpty(tips)) {
                tvCheckTip.setVisibility(View.GONE);
            } else {
                tvCheckTip.setText(tips);
                tvCheckTip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.layout_check_state, this));
    }
}
