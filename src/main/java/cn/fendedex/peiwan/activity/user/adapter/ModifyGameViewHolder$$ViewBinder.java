/*
 * Binds ModifyGameViewHolder's three view fields: bind looks up each id under source and casts the
 * view into the matching field, and unbind clears the same fields.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.GameInfoView;

public class ModifyGameViewHolder$$ViewBinder<T extends ModifyGameViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent under source; the text names the field for that
    // error message.
    view = finder.findRequiredView(source, R.id.GameInfoView, "field 'gameInfoView'");
    target.gameInfoView = finder.castView(view, R.id.GameInfoView, "field 'gameInfoView'");
    view = finder.findRequiredView(source, R.id.tvJiedan, "field 'tvJiedan'");
    target.tvJiedan = finder.castView(view, R.id.tvJiedan, "field 'tvJiedan'");
    view = finder.findRequiredView(source, R.id.tvRenzheng, "field 'tvRenzheng'");
    target.tvRenzheng = finder.castView(view, R.id.tvRenzheng, "field 'tvRenzheng'");
  }

  /**
   * Nulls the fields so the holder keeps no references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.gameInfoView = null;
    target.tvJiedan = null;
    target.tvRenzheng = null;
  }
}
