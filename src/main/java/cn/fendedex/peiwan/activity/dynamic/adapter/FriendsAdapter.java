/*
 * Lists users with an avatar, a nickname and a selection marker, and a tap toggles that user's
 * selection. The selected state lives on each User's isSelected flag, while listSelected
 * separately collects the users toggled on, for getSelected. setData swaps the backing list and
 * redraws, but listSelected is kept across swaps.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.object.User;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友选择适配器
 */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {

    private List<User> datas;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * getSelected returns this live list itself, so callers see later taps and can modify it.
     */
    List<User> listSelected = new ArrayList<>();

    public FriendsAdapter(Activity context, List<User> list) {
        mContext = context;
        datas = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<User> list) {
        datas = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((mInflater.inflate(R.layout.item_friend, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final User user = datas.get(position);
        holder.ivHead.setImageURI(user.headIco);
        holder.tvName.setText(user.nickName);
        // Restores the marker from the model so a recycled holder does not keep the previous
        // user's state.
        holder.ivSelected.setSelected(user.isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model flag is flipped before the icon and the list are updated, so later
                // rebinds show the same state. remove drops only the first entry that is equal
                // under User.equals.
                user.isSelected = !user.isSelected;
                holder.ivSelected.setSelected(user.isSelected);
                if (user.isSelected) {
                    listSelected.add(user);
                } else {
                    listSelected.remove(user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public List<User> getSelected() {
        return listSelected;
    }

    /**
     * Appends the user without setting isSelected, updating the icon or checking for duplicates.
     */
    public void addAttention(User user) {
        listSelected.add(user);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivSelected)
        ImageView ivSelected;
        @Bind(R.id.ivHead)
        SimpleDraweeView ivHead;
        @Bind(R.id.tvName)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
