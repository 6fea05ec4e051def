/*
 * Fills offer tiles from a LocalSubscriptionLongModel: title, subtitle, price and struck-out price
 * every time, plus a discount label and background only when a discount exists. Unbind nulls the
 * text fields so a reused tile starts blank.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.subscription;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionLongModel;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.OfferTileCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class SubscriptionLongViewPresenter extends BaseCardPresenter {
    public SubscriptionLongViewPresenter(Context context) {
        super(context);
    }

    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
        LocalSubscriptionLongModel model = (LocalSubscriptionLongModel) item;
        OfferTileCardView cardView = (OfferTileCardView) viewHolder;
        // Resources are read here only to fetch the discount format string.
        Resources res = mContext.getResources();
        cardView.setTitle(model.mTitle);
        cardView.setSubtitle(model.mSubtitle);
        // A zero or negative percent skips both discount calls; for 15, the number 15 is formatted
        // into the subscription_discount string and also passed to setDiscountBackground.
        if (model.mPercent > 0) {
            cardView.setDiscount(String.format(res.getString(R.string.subscription_discount), model.mPercent));
            cardView.setDiscountBackground(model.mPercent);
        }
        cardView.setPrice(model.mPrice);
        cardView.setPriceStrikeout(model.mPriceStrikeout);
    }

    public ViewGroup onCreateView() {
        return new OfferTileCardView(mContext);
    }

    /**
     * Only the text setters are reset here; setDiscountBackground is not called, so only the
     * discount label is cleared.
     */
    public void onUnbindViewHolder(ViewGroup viewHolder) {
        OfferTileCardView view = (OfferTileCardView) viewHolder;
        view.setTitle(null);
        view.setSubtitle(null);
        view.setDiscount(null);
        view.setPrice(null);
        view.setPriceStrikeout(null);
    }
}
