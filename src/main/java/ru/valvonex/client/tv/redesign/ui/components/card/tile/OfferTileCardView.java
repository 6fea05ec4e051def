package ru.valvonex.client.tv.redesign.ui.components.card.tile;

import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.CardViewOfferTileBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCustomCardView;

/**
 * Offer card built on BaseCustomCardView. It passes the tile's term title, term subtitle, discount
 * and prices straight to offerTile.
 */
public final class OfferTileCardView extends BaseCustomCardView<CardViewOfferTileBinding> {

    public OfferTileCardView(final Context context) {
        super(context, 4);
    }

    @Override
    public int getLayoutID() {
        return R.layout.card_view_offer_tile;
    }

    public void setTitle(final CharSequence title) {
        mBinding.offerTile.setTermTitle(title);
    }

    public void setSubtitle(final CharSequence subtitle) {
        mBinding.offerTile.setTermSubtitle(subtitle);
    }

    public void setDiscount(final CharSequence discount) {
        mBinding.offerTile.setDiscountStr(discount);
    }

    /**
     * Takes a discount percent rather than a drawable. The inner tile chooses its discount look
     * from this number.
     */
    public void setDiscountBackground(final int discountPercent) {
        mBinding.offerTile.setDiscountPercent(discountPercent);
    }

    public void setPrice(final CharSequence price) {
        mBinding.offerTile.setPrice(price);
    }

    /**
     * The old price, shown struck out next to the current price.
     */
    public void setPriceStrikeout(final CharSequence priceStrikeout) {
        mBinding.offerTile.setPriceStrikeout(priceStrikeout);
    }
}
