/*
 * Shows Rong IM Message objects in a RecyclerView, choosing the row kind per item from its
 * content's class. getItemViewType maps each content class to a type number, onCreateViewHolder
 * inflates one layout per number, and onBindViewHolder branches on the holder's class and casts
 * the content to match. The three steps must keep the same mapping: a holder for one type that is
 * bound to another content class would fail its cast. The list is kept by reference, so the
 * caller's later changes appear once the RecyclerView is told to refresh.
 */
package cn.fendedex.peiwan.activity.message.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.fans.MyFansListActivity;
import cn.fendedex.peiwan.rongyunsdk.message.AttentionMessage;
import cn.fendedex.peiwan.rongyunsdk.message.BaseMessage;
import cn.fendedex.peiwan.rongyunsdk.message.EnterMessage;
import cn.fendedex.peiwan.rongyunsdk.message.FeedContentMessage;
import cn.fendedex.peiwan.rongyunsdk.message.FeedMessage;
import cn.fendedex.peiwan.util.DateUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Shows messages of four content types in three row layouts (a comment notice takes the feed row).
 * The view type comes from the class of the message content.
 */
public class PeiwanMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Message> datas;

    /**
     * The type numbers only need to be distinct from each other and from -1, which getItemViewType
     * returns for unknown content.
     */
    private int TYPE_ATTEN = 1;
    private int TYPE_FEED = 2;
    private int TYPE_ENTER = 3;

    /**
     * Colours are read once in the constructor, so that binding does not look up resources for
     * every row.
     */
    private int color_enter_success,color_enter_fail;

    Activity context;

    public PeiwanMessageAdapter(BaseActivity context, List<Message> datas){
        this.datas = datas;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.color_enter_success = context.getResources().getColor(R.color.color_0099ff);
        this.color_enter_fail = context.getResources().getColor(R.color.color_ff3333);
    }

    /**
     * The first matching check wins. An AttentionMessage gives 1, a FeedMessage or
     * FeedContentMessage gives 2, an EnterMessage gives 3, and any other content, including null,
     * gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        Message conversation = datas.get(position);

        MessageContent content = conversation.getContent();
        if (content instanceof AttentionMessage){
            return TYPE_ATTEN;
        }

        // Both feed classes share type 2 and so are bound through their common BaseMessage type.
        if (content instanceof FeedMessage || content instanceof FeedContentMessage){
            return TYPE_FEED;
        }
        if (content instanceof EnterMessage){
            return TYPE_ENTER;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // An unrecognised viewType falls through every branch and reaches the null return.
        if (viewType== TYPE_ATTEN){
            return new ViewHolderAtten(mInflater.inflate(R.layout.item_peiwan_message_attention, parent, false));
        }else if (viewType== TYPE_ENTER){
            return new ViewHolderEnter(mInflater.inflate(R.layout.item_peiwan_message_enter, parent, false));
        }else if (viewType== TYPE_FEED){
            return new ViewHolderFeed(mInflater.inflate(R.layout.item_peiwan_message_feed, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message conversation = datas.get(position);
        // The content is fetched once and cast inside whichever branch matches the holder.
        final MessageContent content = conversation.getContent();

        // The holder's class follows from the view type that getItemViewType picked for this same
        // position, so each cast below matches the instanceof check that chose that type.
        if (holder instanceof ViewHolderAtten){
            final AttentionMessage attentionMessage = (AttentionMessage)content;
            ViewHolderAtten viewHolderAtten = (ViewHolderAtten)holder;
            viewHolderAtten.tvTitle.setText(attentionMessage.getTitle());
            viewHolderAtten.tvTime.setText(DateUtils.getTimeDes(conversation.getReceivedTime()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyFansListActivity.openActivity(context);
                }
            });


        }else if (holder instanceof ViewHolderFeed){
            // Casting to BaseMessage covers both classes that share the feed row; getTitle is read
            // through that common type.
            final BaseMessage feedMessage = (BaseMessage)content;
            ViewHolderFeed viewHolderFeed = (ViewHolderFeed)holder;
            viewHolderFeed.tvTitle.setText(feedMessage.getTitle());
            viewHolderFeed.tvTime.setText(DateUtils.getTimeDes(conversation.getReceivedTime()));
            // Even this empty listener matters, because it replaces a listener a recycled row may
            // still carry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }else if (holder instanceof ViewHolderEnter){

            final EnterMessage enterMessage = (EnterMessage)content;
            ViewHolderEnter viewHolderEnter = (ViewHolderEnter)holder;
            viewHolderEnter.tvTitle.setText(enterMessage.getTitle());
            viewHolderEnter.tvTime.setText(DateUtils.getTimeDes(conversation.getReceivedTime()));
            // Only enter rows have a subtitle line, which is why only ViewHolderEnter has
            // tvContent.
            viewHolderEnter.tvContent.setText(enterMessage.getSubTitle());
            // Status 1 gives the success colour and any other value gives the fail colour. Both
            // branches set the colour, because a recycled row would otherwise keep the colour from
            // its previous item.
            if (enterMessage.getStatus()==1){
                viewHolderEnter.tvTitle.setTextColor(color_enter_success);
            }else{
                viewHolderEnter.tvTitle.setTextColor(color_enter_fail);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler checks the captured message's status again, so its toast
                    // matches the title colour set above.
                    if (enterMessage.getStatus()==1){
                        FendedexAppToast.toast("入驻成功，请去完善个人信息");
                    }else{
                        FendedexAppToast.toast("入驻失败...");
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown and nothing throws.
        return datas == null ? 0 : datas.size();
    }


    /**
     * An attention row; only tvTitle and tvTime are written during binding.
     */
    class ViewHolderAtten extends RecyclerView.ViewHolder{
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContentTime)
        TextView tvContentTime;
        public ViewHolderAtten(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * A feed row, used for both FeedMessage and FeedContentMessage content.
     */
    class ViewHolderFeed extends RecyclerView.ViewHolder{

        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContentTime)
        TextView tvContentTime;

        public ViewHolderFeed(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * An enter row; tvContent carries the message subtitle, and the title colour reflects the
     * status.
     */
    class ViewHolderEnter extends RecyclerView.ViewHolder{
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvContentTime)
        TextView tvContentTime;
        public ViewHolderEnter(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
