/*
 * Binds and releases the eleven view fields of ViewHolderOrder for ButterKnife, which
 * ButterKnife.bind in the ViewHolderOrder constructor finds by class name. bind looks up each id
 * in the inflated item layout and casts the view to the field's declared type. unbind nulls the
 * same fields.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

/**
 * The type parameter lets one binder serve ViewHolderOrder or any subclass of it.
 */
public class OrderMessageItemProvider$ViewHolderOrder$$ViewBinder<T extends OrderMessageItemProvider.ViewHolderOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One view variable is reused for every lookup: each pair finds the view, then castView
        // converts it to the field type and names the field if the cast fails.
        view = finder.findRequiredView(source, R.id.relaSeller, "field 'relaSeller'");
        target.relaSeller = finder.castView(view, R.id.relaSeller, "field 'relaSeller'");
        view = finder.findRequiredView(source, R.id.tvSellerTitle, "field 'tvSellerTitle'");
        target.tvSellerTitle = finder.castView(view, R.id.tvSellerTitle, "field 'tvSellerTitle'");
        view = finder.findRequiredView(source, R.id.tvSellerSubtitle, "field 'tvSellerSubtitle'");
        target.tvSellerSubtitle = finder.castView(view, R.id.tvSellerSubtitle, "field 'tvSellerSubtitle'");
        view = finder.findRequiredView(source, R.id.ivSellerGame, "field 'ivSellerGame'");
        target.ivSellerGame = finder.castView(view, R.id.ivSellerGame, "field 'ivSellerGame'");
        view = finder.findRequiredView(source, R.id.tvSellerlook, "field 'tvSellerlook'");
        target.tvSellerlook = finder.castView(view, R.id.tvSellerlook, "field 'tvSellerlook'");
        view = finder.findRequiredView(source, R.id.tvSellerOperation, "field 'tvSellerOperation'");
        target.tvSellerOperation = finder.castView(view, R.id.tvSellerOperation, "field 'tvSellerOperation'");

        // The buyer-side views are bound as well; both panels are always bound, whichever one
        // bindView later shows.
        view = finder.findRequiredView(source, R.id.relaBuyer, "field 'relaBuyer'");
        target.relaBuyer = finder.castView(view, R.id.relaBuyer, "field 'relaBuyer'");
        view = finder.findRequiredView(source, R.id.tvBuyerTitle, "field 'tvBuyerTitle'");
        target.tvBuyerTitle = finder.castView(view, R.id.tvBuyerTitle, "field 'tvBuyerTitle'");
        view = finder.findRequiredView(source, R.id.tvBuyerSubtitle, "field 'tvBuyerSubtitle'");
        target.tvBuyerSubtitle = finder.castView(view, R.id.tvBuyerSubtitle, "field 'tvBuyerSubtitle'");
        view = finder.findRequiredView(source, R.id.ivBuyerGame, "field 'ivBuyerGame'");
        target.ivBuyerGame = finder.castView(view, R.id.ivBuyerGame, "field 'ivBuyerGame'");
        view = finder.findRequiredView(source, R.id.tvBuyerOperation, "field 'tvBuyerOperation'");
        target.tvBuyerOperation = finder.castView(view, R.id.tvBuyerOperation, "field 'tvBuyerOperation'");

    }

    @Override
    public void unbind(T target) {
        // Clearing each reference releases the holder's hold on the views; this list must cover
        // the same fields that bind sets.
        target.relaSeller = null;
        target.tvSellerTitle = null;
        target.tvSellerSubtitle = null;
        target.ivSellerGame = null;
        target.tvSellerlook = null;
        target.tvSellerOperation = null;
        target.relaBuyer = null;
        target.tvBuyerTitle = null;
        target.tvBuyerSubtitle = null;
        target.ivBuyerGame = null;
        target.tvBuyerOperation = null;
    }
}
