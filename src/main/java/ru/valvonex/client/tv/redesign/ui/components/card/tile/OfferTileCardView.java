package ru.valvonex.client.tv.redesign.ui.components.card.tile;

import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.CardViewOfferTileBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCustomCardView;

/**
 * Offer card built on BaseCustomCardView, over the package tile of card_view_offer_tile: the term
 * title is the tile's term, the subtitle its detail, the discount its badge, the price its price
 * and the old price its price note.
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
        mBinding.packageTile.setTerm(title != null ? title.toString() : null);
    }

    public void setSubtitle(final CharSequence subtitle) {
        mBinding.packageTile.setDetail(subtitle);
    }

    public void setDiscount(final CharSequence discount) {
        mBinding.packageTile.setBadge(discount != null ? discount.toString() : null);
    }

    /**
     * Takes a discount percent rather than a drawable. The package tile draws every discount badge
     * in its one look, so the percent only matters through the badge text (setDiscount).
     */
    public void setDiscountBackground(final int discountPercent) {
    }

    public void setPrice(final CharSequence price) {
        mBinding.packageTile.setPrice(price != null ? price.toString() : null);
    }

    /**
     * The old price, shown as the tile's price note next to the current price.
     */
    public void setPriceStrikeout(final CharSequence priceStrikeout) {
        mBinding.packageTile.setPriceNote(priceStrikeout != null ? priceStrikeout.toString() : null);
    }
}
