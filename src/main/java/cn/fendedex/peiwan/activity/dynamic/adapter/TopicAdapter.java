/*
 * Shows selectable topics with their title, description and participant count. Tapping a row
 * returns that Topic to the caller as the "topic" extra with RESULT_OK and finishes the host
 * Activity. setData replaces the list and recomputes size, the index of the last row, whose
 * divider is hidden.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.object.Topic;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    private List<Topic> datas;
    private LayoutInflater mInflater;
    Activity mContext;
    /**
     * Index of the last item, used to hide its divider. It stays 0 until setData receives a
     * non-null list.
     */
    private int size;

    public TopicAdapter(Activity context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null)
            size = datas.size() - 1;
    }

    public void setData(List<Topic> list) {
        datas = list;
        notifyDataSetChanged();
        // With 4 topics size is 3, so only position 3 hides its divider. An empty list gives -1,
        // which no position matches. A null list leaves the previous value.
        if (datas != null)
            size = datas.size() - 1;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((mInflater.inflate(R.layout.item_topic, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Topic topic = datas.get(position);
        holder.tvTitle.setText(topic.getTopicName());
        holder.tvDesc.setText(topic.getDescription());
        holder.tvPeopleCount.setText(mContext.getString(R.string.topic_people_count, topic.getNumOfPart()));
        // Both branches set visibility, so a recycled holder that was once the last row shows its
        // divider again.
        if (position == size) {
            holder.viLine.setVisibility(View.GONE);
        } else {
            holder.viLine.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("topic", topic);
                // The Activity that started this one for a result receives this Intent in
                // onActivityResult once finish runs.
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDesc)
        TextView tvDesc;
        @Bind(R.id.tvPeopleCount)
        TextView tvPeopleCount;
        @Bind(R.id.viLine)
        View viLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
