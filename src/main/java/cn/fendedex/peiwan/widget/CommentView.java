/*
 * Shows one comment: avatar, author name, creation time, text and star rating. The constructor
 * inflates the layout and binds the five fields through ButterKnife. setData copies a Comment into
 * them and does nothing for null.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Comment;

import com.facebook.drawee.view.SimpleDraweeView;

public class CommentView extends FrameLayout {
    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    @Bind(R.id.ivHead)
    SimpleDraweeView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.tvComment)
    TextView tvComment;

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_comment, this);
        ButterKnife.bind(this, view);
    }

    public void setData(Comment data) {
        if (data != null) {
            // The head icon value goes straight to the SimpleDraweeView, which loads the image
            // from it.
            ivHead.setImageURI(data.getCreateByHeadIco());
            tvName.setText(data.getCreateByNickName());
            tvTime.setText(data.getCreateAt());
            tvComment.setText(data.getContent());
            // getStar is passed unchanged; RatingBar limits the value to its own number of stars.
            ratingBar.setRating(data.getStar());
        }
    }
}
