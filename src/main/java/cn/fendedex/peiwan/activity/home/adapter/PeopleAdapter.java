/*
 * Feeds a RecyclerView from a list of GodsModel rows, where each row's getEnterType value picks
 * the kind of row. getItemViewType returns that value, RecyclerView passes it to
 * onCreateViewHolder, which inflates a banner, head-menu, empty or people layout, and
 * onBindViewHolder hands the same list element to that holder's bindViewHolder. The voice and menu
 * listeners given to the constructor are passed on to the holders that use them.
 */
package cn.fendedex.peiwan.activity.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderBanner;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderEmpty;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderHeadMenu;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderPeople;
import cn.fendedex.peiwan.http.vo.model.GodsModel;
import cn.fendedex.peiwan.widget.GameHeadMenu;

import java.util.List;

public class PeopleAdapter extends RecyclerView.Adapter<MyRecyclerViewHolder> {

    public static final int  TYPE_BANNER =0;
    public static final int  TYPE_NVSHEN=1;
    public static final int  TYPE_DASHEN=2;
    public static final int  TYPE_HEAD_MENU=3;
    public static final int  TYPE_EMPTY=4;

    /**
     * The caller's list is stored by reference, not copied, so getItemCount and the type lookups
     * read its current contents whenever RecyclerView asks.
     */
    private List<GodsModel> datas;
    private LayoutInflater mInflater;
    private BaseActivity context;
    private ViewHolderPeople.IOnVoiceClickListener voiceClickListener;
    private GameHeadMenu.GameHeadMenuOnClickListener menuListener;

    public PeopleAdapter(BaseActivity context, List<GodsModel> datas, ViewHolderPeople.IOnVoiceClickListener voiceClickListener, GameHeadMenu.GameHeadMenuOnClickListener menuListener) {
        this.context = context;
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
        this.voiceClickListener = voiceClickListener;
        this.menuListener=menuListener;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyRecyclerViewHolder holder=null;

        // Values 1 and 2 (TYPE_NVSHEN, TYPE_DASHEN) have no case of their own and, like any value
        // not listed, fall to default and get the people row.
        switch(viewType){
            case TYPE_BANNER:
                holder = new ViewHolderBanner(mInflater.inflate(R.layout.item_main_banner, parent, false),context);
                break;
            case TYPE_HEAD_MENU:
                holder = new ViewHolderHeadMenu(mInflater.inflate(R.layout.item_main_menu, parent, false),context,menuListener);
                break;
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

        // Position indexes datas directly with no header offset: banner and menu rows are ordinary
        // list elements marked by their enter type, and each holder reads what it needs from its
        // GodsModel.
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
