/*
 * Binds the txt_content text view of a GameAreaAdapter row holder and clears it on unbind.
 * onBindViewHolder reads that field for every row, so bind must run when the holder is built.
 */
package cn.fendedex.peiwan.dialog.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class GameAreaAdapter$ViewHolder$$ViewBinder<T extends cn.fendedex.peiwan.dialog.adapter.GameAreaAdapter.ViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
        target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    }

    @Override
    public void unbind(T target) {
        target.txt_content = null;
    }

}
