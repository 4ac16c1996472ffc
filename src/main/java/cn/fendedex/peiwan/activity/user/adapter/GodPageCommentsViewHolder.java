/*
 * Row in a comment list with two modes chosen by the item's data: a Comment fills the author icon,
 * name, text, time and star rating, while null data turns the row into a check-all link. The link
 * opens CommentListActivity for the DataItem's pos, using the Activity passed to the constructor.
 * All child views are looked up once in the constructor and only their content and visibility
 * change on bind.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.activity.order.CommentListActivity;
import cn.fendedex.peiwan.http.vo.model.Comment;

import com.facebook.drawee.view.SimpleDraweeView;

public class GodPageCommentsViewHolder extends MyRecyclerViewHolder{

    private SimpleDraweeView img_head_icon;

    private TextView txt_name;

    private TextView txt_desc;

    private TextView txt_time;

    private RelativeLayout layout_comment;

    private TextView txt_check_all;

    private RatingBar ratingBar;

    Activity activity;

    public GodPageCommentsViewHolder(View view, Activity activity) {
        super(view);
        this.activity = activity;
        img_head_icon = (SimpleDraweeView) view.findViewById(R.id.img_head_icon);
        txt_name = (TextView) view.findViewById(R.id.txt_name);
        txt_desc = (TextView) view.findViewById(R.id.txt_desc);
        txt_time = (TextView) view.findViewById(R.id.txt_time);
        layout_comment = (RelativeLayout) view.findViewById(R.id.layout_comment);
        txt_check_all = (TextView) view.findViewById(R.id.txt_check_all);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
    }

    @Override
    public void bindViewHolder(final DataItem dataItem) {
        final Comment data = (Comment) dataItem.getData();
        // Both branches set both visibilities, since a recycled row may come from the other mode.
        if (data != null) {
            txt_check_all.setVisibility(View.GONE);
            layout_comment.setVisibility(View.VISIBLE);
            img_head_icon.setImageURI(data.getCreateByHeadIco());
            txt_name.setText(data.getCreateByNickName());
            txt_desc.setText(data.getContent());
            txt_time.setText(data.getCreateAt());
            // getStar feeds the RatingBar directly as the number of stars shown.
            ratingBar.setRating(data.getStar());
        } else {
            txt_check_all.setVisibility(View.VISIBLE);
            layout_comment.setVisibility(View.GONE);
            // The listener is only set in this branch; in comment mode the link is hidden, so a
            // leftover listener cannot be reached.
            txt_check_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentListActivity.openActivity(activity, dataItem.getPos());
                }
            });
        }
    }
}
