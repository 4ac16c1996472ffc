/*
 * Fills and clears the view fields of ViewHolderPeople: bind looks up each of the ten views by id
 * inside the source view, casts it to the field's type and stores it on the target, and unbind
 * sets the same ten fields back to null. The fields are package-private in ViewHolderPeople, which
 * lets this class, in the same package, assign them directly. ButterKnife.bind in the holder's
 * constructor runs bind, so every field is set before the first bindViewHolder.
 */
package cn.fendedex.peiwan.activity.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderPeople$$ViewBinder<T extends ViewHolderPeople> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when an id is absent from the inflated
        // layout, so item_main_people must contain all ten ids.
        view = finder.findRequiredView(source, R.id.ivMainPic, "field 'ivMainPic'");
        target.ivMainPic = finder.castView(view, R.id.ivMainPic, "field 'ivMainPic'");
        view = finder.findRequiredView(source, R.id.tvPeopleName, "field 'tvPeopleName'");
        target.tvPeopleName = finder.castView(view, R.id.tvPeopleName, "field 'tvPeopleName'");
        view = finder.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'");
        target.tvGameName = finder.castView(view, R.id.tvGameName, "field 'tvGameName'");
        view = finder.findRequiredView(source, R.id.tvOrderCount, "field 'tvOrderCount'");
        target.tvOrderCount = finder.castView(view, R.id.tvOrderCount, "field 'tvOrderCount'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.layoutVoice, "field 'layoutVoice'");
        target.layoutVoice = finder.castView(view, R.id.layoutVoice, "field 'layoutVoice'");
        view = finder.findRequiredView(source, R.id.tvVoiceTime, "field 'tvVoiceTime'");
        target.tvVoiceTime = finder.castView(view, R.id.tvVoiceTime, "field 'tvVoiceTime'");
        view = finder.findRequiredView(source, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
        target.ivVoiceAnimation = finder.castView(view, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
        view = finder.findRequiredView(source, R.id.ivRenzheng, "field 'ivRenzheng'");
        target.ivRenzheng = finder.castView(view, R.id.ivRenzheng, "field 'ivRenzheng'");
        view = finder.findRequiredView(source, R.id.tvServiceState, "field 'tvServiceState'");
        target.tvServiceState = finder.castView(view, R.id.tvServiceState, "field 'tvServiceState'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be released while the holder object lives
        // on; any use of these fields after unbind meets null.
        target.ivMainPic = null;
        target.tvPeopleName = null;
        target.tvGameName = null;
        target.tvOrderCount = null;
        target.tvPrice = null;
        target.layoutVoice = null;
        target.tvVoiceTime = null;
        target.ivVoiceAnimation = null;
        target.ivRenzheng = null;
        target.tvServiceState = null;
    }
}
