/*
 * Looks up each of HeadViewCommon's ten view fields by id in the inflated source view and assigns
 * it, then clears them all again on unbind. bind must run after the layout holding these ids has
 * been inflated into source, because every lookup is required. unbind only nulls the fields and
 * never touches the view tree.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class HeadViewCommon$$ViewBinder<T extends cn.fendedex.peiwan.widget.HeadViewCommon> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for each lookup. findRequiredView throws with the quoted
        // field name when an id is absent, and castView throws when the found view does not match
        // the field's declared type, so a layout edit that drops or retypes one of these ids
        // breaks binding at once.
        View view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tvBirthDay, "field 'tvBirthDay'");
        target.tvBirthDay = finder.castView(view, R.id.tvBirthDay, "field 'tvBirthDay'");
        view = finder.findRequiredView(source, R.id.tvXingzuo, "field 'tvXingzuo'");
        target.tvXingzuo = finder.castView(view, R.id.tvXingzuo, "field 'tvXingzuo'");
        view = finder.findRequiredView(source, R.id.tvHobits, "field 'tvHobits'");
        target.tvHobits = finder.castView(view, R.id.tvHobits, "field 'tvHobits'");
        view = finder.findRequiredView(source, R.id.tvWork, "field 'tvWork'");
        target.tvWork = finder.castView(view, R.id.tvWork, "field 'tvWork'");
        // The four layout fields are bound as LinearLayout rows, separate from their text views,
        // so setData can hide a whole row and not only its text.
        view = finder.findRequiredView(source, R.id.layoutBirthday, "field 'layoutBirthday'");
        target.layoutBirthday = finder.castView(view, R.id.layoutBirthday, "field 'layoutBirthday'");
        view = finder.findRequiredView(source, R.id.layoutXingzuo, "field 'layoutXingzuo'");
        target.layoutXingzuo = finder.castView(view, R.id.layoutXingzuo, "field 'layoutXingzuo'");
        view = finder.findRequiredView(source, R.id.layoutHobit, "field 'layoutHobit'");
        target.layoutHobit = finder.castView(view, R.id.layoutHobit, "field 'layoutHobit'");
        view = finder.findRequiredView(source, R.id.layoutWork, "field 'layoutWork'");
        target.layoutWork = finder.castView(view, R.id.layoutWork, "field 'layoutWork'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference lets the target stop holding the view tree; a later setData
        // call would then dereference null fields until bind runs again.
        target.tvUserName = null;
        target.tvSex = null;
        target.tvBirthDay = null;
        target.tvXingzuo = null;
        target.tvHobits = null;
        target.tvWork = null;
        target.layoutBirthday = null;
        target.layoutXingzuo = null;
        target.layoutHobit = null;
        target.layoutWork = null;
    }
}
