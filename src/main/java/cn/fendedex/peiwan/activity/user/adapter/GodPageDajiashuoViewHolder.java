/*
 * Row showing four tag counts from a GodPageModel: each TextView gets a fixed Chinese label
 * followed by the model's value in parentheses.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.http.vo.model.GodPageModel;

public class GodPageDajiashuoViewHolder extends MyRecyclerViewHolder {

    private TextView txt_zhunshi;

    private TextView txt_shengyinhaoting;

    private TextView txt_jishuhao;

    private TextView txt_taiduhao;

    private Activity activity;

    /**
     * Only the four label views are looked up; nothing else in the row is touched.
     */
    public GodPageDajiashuoViewHolder(View view, Activity activity) {
        super(view);
        txt_zhunshi = (TextView) view.findViewById(R.id.txt_zhunshi);
        txt_shengyinhaoting = (TextView) view.findViewById(R.id.txt_shengyinhaoting);
        txt_jishuhao = (TextView) view.findViewById(R.id.txt_jishuhao);
        txt_taiduhao = (TextView) view.findViewById(R.id.txt_taiduhao);

    }

    @Override
    public void bindViewHolder(DataItem dataItem) {
        GodPageModel data = (GodPageModel) dataItem.getData();
        // With null data the labels keep whatever text they had, including text from an earlier
        // bind of a recycled row.
        if (data != null) {
            // For a value of 12 this shows 准时(12); the other three labels follow the same pattern.
            txt_zhunshi.setText("准时("+data.getOnTime()+")");
            txt_shengyinhaoting.setText("声音好听("+data.getGoodVoice()+")");
            txt_jishuhao.setText("技术好("+data.getHighLevel()+")");
            txt_taiduhao.setText("态度好("+data.getGoodAttitude()+")");
        }
    }
}
