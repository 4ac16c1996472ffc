/*
 * Turns a list of GodsModel into RecyclerView rows. Each item's getEnterType value selects one of
 * four cell layouts: banner, goddess, god or empty placeholder. onBindViewHolder passes the item
 * at each position to its holder's bindViewHolder, and both item decorations read the same view
 * types to set spacing.
 */
package cn.fendedex.peiwan.activity.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderBanner;
import cn.fendedex.peiwan.http.vo.model.GodsModel;

import java.util.List;

public class GodRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerViewHolder> {
    private LayoutInflater mInflater;
    private List<GodsModel> datas;
    private BaseActivity context;
    /**
     * The listener is passed only to NvshenViewHolder cells, which forward voice taps to it.
     */
    private NvshenViewHolder.IOnVoiceClickListener listener;
    public static final int BANNER = 0;
    public static final int NVSHEN = 1;
    public static final int DASHEN = 2;
    /**
     * GodsDevider and GodsDevider2 compare view types with these constants, so changing a value
     * changes the spacing as well as the layout.
     */
    public static final int EMPTY = 3;//占位图

    public GodRecyclerAdapter(BaseActivity context, List<GodsModel> datas, NvshenViewHolder.IOnVoiceClickListener listener) {
        this.context = context;
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MyRecyclerViewHolder holder = null;
        switch (viewType) {
            case BANNER:
                holder = new ViewHolderBanner(mInflater.inflate(R.layout.item_main_banner, viewGroup, false), context);
                break;
            case NVSHEN:
                holder = new NvshenViewHolder(mInflater.inflate(R.layout.item_main_goddess, viewGroup, false), context, listener);
                break;
            case DASHEN:
                holder = new DashenViewHolder(mInflater.inflate(R.layout.item_main_god, viewGroup, false), context);
                break;
            case EMPTY:
                // The placeholder cell inflates a fixed layout and ignores the item it is given.
                holder = new MyRecyclerViewHolder(mInflater.inflate(R.layout.item_empty, viewGroup, false)) {
                    @Override
                    public void bindViewHolder(GodsModel item) {

                    }
                };
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int i) {
        holder.bindViewHolder(datas.get(i));
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own layout, so it must report one of BANNER, NVSHEN, DASHEN or
        // EMPTY.
        return datas.get(position).getEnterType();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
