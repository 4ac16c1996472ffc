/*
 * Shows a list of Dynamic posts as item_dynamic rows and handles taps on them. onBindViewHolder
 * fills one row from its post and attaches click handlers: author header, topic, text, images or
 * video, tagged friends, address, likes and comments. A like or follow tap sends a request, and
 * only its success callback changes the post's fields. The row is then redrawn if isBoundTo shows
 * the holder still displays that post. The Activity given to the constructor is kept as mContext
 * and is cast back to Activity for dialogs, popups, photo viewing and video.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.activity.DynamicCommentsActivity;
import cn.fendedex.peiwan.activity.dynamic.activity.TopicListActivity;
import cn.fendedex.peiwan.activity.dynamic.dialog.DialogReport;
import cn.fendedex.peiwan.activity.dynamic.object.Dynamic;
import cn.fendedex.peiwan.activity.dynamic.object.User;
import cn.fendedex.peiwan.activity.dynamic.pop.PopDynamicMore;
import cn.fendedex.peiwan.dialog.DialogShare;
import cn.fendedex.peiwan.http.vo.param.IdStringParam;
import cn.fendedex.peiwan.util.ActUtils;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.DynamicHttpUtils;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.AttentionOrCancelListener;
import cn.fendedex.peiwan.util.httputil.listener.DynamicZanOrCancelListener;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.widget.FlowLayout;
import cn.fendedex.peiwan.widget.textView.ExpandableTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor takes an Activity, which is what makes the many (Activity) mContext casts below
 * hold.
 */
public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list given by the caller is kept as is, not copied; the like and follow callbacks change
     * its elements in place.
     */
    public List<Dynamic> datas;
    /**
     * true shows the author header row with its topic label; false hides the header and shows the
     * topic in tvToppic2 instead.
     */
    public boolean mShowHead = true;
    //记录ExpandableTextView展开和收起状态
    private final SparseBooleanArray mCollapsedStatus;
    Context mContext;
    public LayoutInflater mInflater;
    Fragment fragment;
    /**
     * One shared params object holds the margins for every tagged-friend label: 2 dp on the left
     * and 3 dp at the bottom.
     */
    private ViewGroup.MarginLayoutParams mlp;

    public DynamicAdapter(Activity mContext, List<Dynamic> datas, boolean mShowHead) {
        this.mContext = mContext;
        this.datas = datas;
        this.mShowHead = mShowHead;
        mInflater = LayoutInflater.from(mContext);
        mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mlp.leftMargin = DeviceUtils.dipToPx(2);
        mlp.bottomMargin = DeviceUtils.dipToPx(3);
        mCollapsedStatus = new SparseBooleanArray();
    }

    /**
     * Optional; when set, video playback is started from this fragment instead of the activity.
     */
    public void setmFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder itemHolder = (ViewHolder) holder;
        final Dynamic dynamic = datas.get(position);
        final User createBy = dynamic.createBy;
        if (mShowHead) {
            itemHolder.relaHead.setVisibility(View.VISIBLE);
            // In header mode the topic goes into tvToppic, so the second topic label is hidden.
            itemHolder.tvToppic2.setVisibility(View.GONE);
            if (createBy != null) {
                itemHolder.ivHead.setImageURI(createBy.headIco);
                itemHolder.tvUserName.setText(createBy.nickName);
                int entryType = createBy.entryType;
                if (entryType == 1) {
                    itemHolder.ivType.setImageResource(R.drawable.bm);
                } else if (entryType == 2) {
                    itemHolder.ivType.setImageResource(R.drawable.bs);
                } else {
                    // Any entryType other than 1 or 2 shows a transparent badge, which also clears
                    // a badge left by a recycled row.
                    itemHolder.ivType.setImageResource(R.color.transparent);
                }
            } else {
                // With no author, the avatar, name and badge are reset so a recycled row does not
                // keep the previous post's author.
                itemHolder.ivHead.setImageURI((Uri) null);
                itemHolder.tvUserName.setText("");
                itemHolder.ivType.setImageResource(R.color.transparent);
            }

            // The selected state and the label text both follow isAttention, and attention()
            // updates them the same way after a successful request.
            itemHolder.tvAttention.setSelected(dynamic.isAttention);
            if (dynamic.isAttention) {
                itemHolder.tvAttention.setText("已关注");
            } else {
                itemHolder.tvAttention.setText("关注");
            }

            if (TextUtils.isEmpty(dynamic.topicName)) {
                itemHolder.tvToppic.setVisibility(View.GONE);
            } else {
                itemHolder.tvToppic.setText(mContext.getString(R.string.topic_name, dynamic.topicName));
                itemHolder.tvToppic.setVisibility(View.VISIBLE);
                itemHolder.tvToppic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // topicId is turned into a String by concatenation.
                        TopicListActivity.openActivity(mContext, dynamic.topicId + "");
                    }
                });
            }


            //点击头显示个人资料
            itemHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (createBy != null) {
                        ActUtils.openHomePage(mContext, createBy.uid, createBy.entryType);
                    }
                }
            });
            //点击头显示个人资料
            itemHolder.tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (createBy != null) {
                        ActUtils.openHomePage(mContext, createBy.uid, createBy.entryType);
                    }
                }
            });
            //关注
            itemHolder.tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder so the later network callback can check whether the row
                    // still shows this post before redrawing.
                    attention(dynamic, itemHolder, itemHolder.getLayoutPosition());
                }
            });
            //更多操作
            itemHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreOperation(dynamic, itemHolder);
                }
            });
        } else {
            // Compact mode hides the header and both divider views, and shows the topic in
            // tvToppic2.
            itemHolder.relaHead.setVisibility(View.GONE);
            itemHolder.viLine.setVisibility(View.GONE);
            itemHolder.vi22.setVisibility(View.GONE);
            if (TextUtils.isEmpty(dynamic.topicName)) {
                itemHolder.tvToppic2.setVisibility(View.GONE);
            } else {
                itemHolder.tvToppic2.setText(mContext.getString(R.string.topic_name, dynamic.topicName));
                itemHolder.tvToppic2.setVisibility(View.VISIBLE);
                itemHolder.tvToppic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicListActivity.openActivity(mContext, dynamic.topicId + "");
                    }
                });
            }
        }
        // The like state and both counters are set on every bind, so recycled rows never show
        // another post's numbers.
        itemHolder.tvPraise.setSelected(dynamic.isTouchLike);
        itemHolder.tvPraise.setText(dynamic.likeNum + "");
        itemHolder.tvComments.setText(dynamic.commentNum + "");
        itemHolder.tvTitle.setText(dynamic.title);
        if (TextUtils.isEmpty(dynamic.text)) {
            itemHolder.tvContent.setVisibility(View.GONE);
        } else {
            itemHolder.tvContent.setVisibility(View.VISIBLE);
            // If setText throws, the stack trace is printed and the content view keeps whatever
            // text it had.
            try {
                itemHolder.tvContent.setText(dynamic.text, mCollapsedStatus, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Images take priority: the video frame is only considered when the image list is null or
        // empty.
        final ArrayList<String> images = dynamic.images;//先显示图片
        if (images == null || images.size() == 0) {
            itemHolder.ninePhotoLayout.setVisibility(View.GONE);

            final String video = dynamic.video;
            if (TextUtils.isEmpty(video)) {
                itemHolder.frameVideo.setVisibility(View.GONE);
            } else {
                itemHolder.frameVideo.setVisibility(View.VISIBLE);
                // The frame shows the separate videoImage thumbnail; the video URL is only used
                // when play is tapped.
                itemHolder.ivVideo.setImageURI(dynamic.videoImage);
                itemHolder.ivPlayVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Prefers the fragment when one was set, otherwise the Activity; if
                        // neither applies, the tap does nothing.
                        if (fragment != null) {
                            PictureSelector.create(fragment).externalPictureVideo(video);
                        } else {
                            if (mContext instanceof Activity) {
                                PictureSelector.create((Activity) mContext).externalPictureVideo(video);
                            }
                        }
                    }
                });
            }

        } else {
            itemHolder.frameVideo.setVisibility(View.GONE);
            itemHolder.ninePhotoLayout.setVisibility(View.VISIBLE);
            // Reference comparison, so the nine-photo layout is only given the list again when it
            // is a different list object from the one it already holds.
            if (itemHolder.ninePhotoLayout.getData() != images) {
                itemHolder.ninePhotoLayout.setData(images);
            }

            itemHolder.ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int i, String s, List<String> list) {
                    // Passes the whole image list with the tapped index, so the viewer opens at
                    // that image.
                    PhotoUtil.lookAndDown((Activity) mContext, images, i);
                }
            });
        }

        final ArrayList<User> atFriends = dynamic.atFriends; //@的好友
        if (atFriends == null || atFriends.size() == 0) {
            itemHolder.FlowLayoutFriends.setVisibility(View.GONE);
        } else {
            // Old labels are removed first because a recycled row may still hold the previous
            // post's friends.
            itemHolder.FlowLayoutFriends.removeAllViews();
            itemHolder.FlowLayoutFriends.setVisibility(View.VISIBLE);
            // Builds one TextView per tagged friend; three friends give three labels, each with
            // the @ icon and the shared margins.
            for (int i = 0; i < atFriends.size(); i++) {
                TextView tv = new TextView(mContext);
                final User user = atFriends.get(i);
                tv.setTextSize(10f);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                // This padding is in raw pixels, unlike the dp margins in mlp.
                tv.setCompoundDrawablePadding(5);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aite2, 0, 0, 0);
                tv.setText(user.nickName);
                tv.setTextColor(mContext.getResources().getColor(R.color.color_19c8a9));
                itemHolder.FlowLayoutFriends.addView(tv, mlp);

            }
        }

        //如果地址没有数据则隐藏地址布局
        if (TextUtils.isEmpty(dynamic.address)) {
            itemHolder.tvAddress.setVisibility(View.GONE);
        } else {
            itemHolder.tvAddress.setVisibility(View.VISIBLE);
            itemHolder.tvAddress.setText(dynamic.address);
        }
        // The share dialog is opened without any reference to this post.
        itemHolder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogShare((Activity) mContext).show();
            }
        });
        //点赞
        itemHolder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // getLayoutPosition is read at tap time, not the bind-time position captured
                // above.
                praise(dynamic, itemHolder, itemHolder.getLayoutPosition());
            }
        });
        //评论
        itemHolder.tvComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开评论界面
                DynamicCommentsActivity.openActivity(mContext, dynamic.id + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return datas == null ? 0 : datas.size();
    }

    //点赞或取消赞
    final void praise(final Dynamic dynamic, final ViewHolder holder, int position) {
        // When the login check fails, nothing is sent and nothing changes.
        if (LoginUtils.loginCheck()) {
            final boolean isLike; //判断将要变成什么
            // The request asks for the opposite of the current state: liked becomes unliked and
            // unliked becomes liked.
            if (!dynamic.isTouchLike) { //true是点赞false是取消赞
                isLike = true;
            } else {
                isLike = false;
            }
            final int newLikeNum;
            int likeNum = dynamic.likeNum;
            if (isLike) {
                // Example: a post with likeNum 7 and isTouchLike false gives isLike true and
                // newLikeNum 8; tapping again after success gives false and 7.
                newLikeNum = likeNum + 1;
            } else {
                newLikeNum = likeNum - 1;
            }
            // The post's fields change only in onSuccess, so a request that never succeeds leaves
            // the count and state untouched.
            DynamicHttpUtils.DynamicZanOrCancel(dynamic.id + "", isLike, new DynamicZanOrCancelListener() {
                @Override
                public void onSuccess() {
                    dynamic.isTouchLike = isLike;
                    dynamic.likeNum = newLikeNum;
                    // By the time the response arrives, the holder may have been recycled for
                    // another post; the data is updated anyway, but the view only when it still
                    // shows this post.
                    if (isBoundTo(holder, dynamic)) {
                        holder.tvPraise.setSelected(dynamic.isTouchLike);
                        holder.tvPraise.setText(newLikeNum + "");
                    }
                }
            });
        }
    }

    //关注或取消关注
    final void attention(final Dynamic dynamic, final ViewHolder holder, int position) {
        // Returns when the author's uid equals the stored uid of the current user, so users cannot
        // follow themselves.
        if (dynamic.createBy != null && dynamic.createBy.uid == FendedexAppPrefs.getUid()) { //自己不能关注自己
            return;
        }
        if (LoginUtils.loginCheck()) {
            // The local flag flips and the button redraws from that flag only when onSuccess is
            // called.
            final boolean isAttention = !dynamic.isAttention;
            // Without an author there is no uid to send, so the tap does nothing.
            if (dynamic.createBy != null) {
                IdStringParam idStringParam = new IdStringParam();
                idStringParam.setId(dynamic.createBy.uid + "");
                HttpUtils.attentionOrCancel(idStringParam, new AttentionOrCancelListener() {
                    @Override
                    public void onSuccess() {
                        dynamic.isAttention = isAttention;
                        // Same recycling check as praise(): the post keeps the new flag even when
                        // its row now shows something else.
                        if (!isBoundTo(holder, dynamic)) {
                            return;
                        }
                        holder.tvAttention.setSelected(dynamic.isAttention);
                        if (dynamic.isAttention) {
                            holder.tvAttention.setText("已关注");
                        } else {
                            holder.tvAttention.setText("关注");
                        }
                    }
                });
            }
        }

    }

    /**
     * True only when the holder still has a valid adapter position, that position is inside datas,
     * and the item there is the same object. Example: a holder rebound from post A to post B at
     * position 5 returns false for A.
     */
    private boolean isBoundTo(ViewHolder holder, Dynamic dynamic) {
        int pos = holder.getAdapterPosition();
        // The bounds check guards datas.get when the list has shrunk since the holder was bound.
        return pos != RecyclerView.NO_POSITION && pos < datas.size() && datas.get(pos) == dynamic;
    }

    //更多及举报
    final void moreOperation(final Dynamic dynamic, final ViewHolder holder) {
        // The popup currently offers only the report action, handled below.
        PopDynamicMore popDynamicMore = new PopDynamicMore((Activity) mContext);
        popDynamicMore.setMoreListener(new PopDynamicMore.PopDynamicMoreListener() {
            @Override
            public void report() {//举报
                // The dialog receives the post id as a String and the fixed value 1.
                DialogReport dialogReport = new DialogReport((Activity) mContext, dynamic.id + "", 1);
                dialogReport.setDialogListener(new DialogReport.dialogListener() {
                    @Override
                    public void sure(String s) {
                        // TODO: 举报
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialogReport.show();
            }
        });
        // The popup is anchored to the row's more button.
        popDynamicMore.show(holder.ivMore);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.relaHead)
        RelativeLayout relaHead;
        @Bind(R.id.ivHead)
        SimpleDraweeView ivHead;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.ivType)
        ImageView ivType;
        @Bind(R.id.tvAttention)
        TextView tvAttention;
        @Bind(R.id.ivMore)
        ImageView ivMore;
        @Bind(R.id.tvToppic)
        TextView tvToppic;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        ExpandableTextView tvContent;
        @Bind(R.id.ninePhotoLayout)
        BGANinePhotoLayout ninePhotoLayout;
        @Bind(R.id.frameVideo)
        FrameLayout frameVideo;
        @Bind(R.id.ivVideo)
        SimpleDraweeView ivVideo;
        @Bind(R.id.ivPlayVideo)
        ImageView ivPlayVideo;
        @Bind(R.id.FlowLayoutFriends)
        FlowLayout FlowLayoutFriends;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.ivShare)
        ImageView ivShare;
        @Bind(R.id.tvPraise)
        TextView tvPraise;
        @Bind(R.id.tvComments)
        TextView tvComments;
        @Bind(R.id.viLine)
        View viLine;
        @Bind(R.id.vi22)
        View vi22;
        @Bind(R.id.tvToppic2)
        TextView tvToppic2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }

}
