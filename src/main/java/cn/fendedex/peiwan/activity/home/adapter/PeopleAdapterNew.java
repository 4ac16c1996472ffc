/*
 * A narrower variant of the home list adapter that knows only two row kinds: an element whose
 * getEnterType is 4 gets the empty layout, and every other value gets the people layout with the
 * voice click listener. Type lookup, binding and count all read the caller's list by position.
 */
package cn.fendedex.peiwan.activity.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderEmpty;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderPeople;
import cn.fendedex.peiwan.http.vo.model.GodsModel;

import java.util.List;

public class PeopleAdapterNew extends RecyclerView.Adapter<MyRecyclerViewHolder> {

    /**
     * Equal to PeopleAdapter.TYPE_EMPTY, so the same enter type on GodsModel means an empty row in
     * both adapters.
     */
    public static final int  TYPE_EMPTY=4;

    private List<GodsModel> datas;
    private LayoutInflater mInflater;
    private BaseActivity context;
    private ViewHolderPeople.IOnVoiceClickListener voiceClickListener;

    public PeopleAdapterNew(BaseActivity context, List<GodsModel> datas, ViewHolderPeople.IOnVoiceClickListener voiceClickListener) {
        this.context = context;
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
        this.voiceClickListener = voiceClickListener;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyRecyclerViewHolder holder=null;

        // With only TYPE_EMPTY handled, enter types such as banner 0 or menu 3 are drawn as people
        // rows here.
        switch(viewType){
            case TYPE_EMPTY:
                holder = new ViewHolderEmpty(mInflater.inflate(R.layout.item_empty, parent, false),context);
                break;
            default:
                holder = new ViewHolderPeople(mInflater.inflate(R.layout.item_main_people, parent, false),context, voiceClickListener);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {

        holder.bindViewHolder(datas.get(position));
    }

    @Override
    public int getItemViewType(int position){
        return datas.get(position).getEnterType();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
