/*
 * Lists ShareModel items in item_list_share rows by extending the raw BaseQuickAdapter type, so
 * convert receives each item as Object.
 */
package cn.fendedex.peiwan.activity.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.user.ShareModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter {
    private Context context;

    /**
     * The list is typed as ShareModel here, but the raw base class does not carry that type into
     * convert.
     */
    public ShareAdapter(Context context, List<ShareModel> data) {
        super(R.layout.item_list_share, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The row's tvUse view is fetched by id and given a new click listener on each bind.
        TextView view = helper.getView(R.id.tvUse);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
