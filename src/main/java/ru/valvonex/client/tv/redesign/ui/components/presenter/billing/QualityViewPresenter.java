/*
 * Presents LocalQualityModel items as PlateTileCardView tiles built for the column count given at
 * construction. Bind resets the tile to its default status, then sets the title, status and price
 * caption. Unbind clears those three.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.billing;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalQualityModel;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.PlateTileCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class QualityViewPresenter extends BaseCardPresenter {

    /**
     * Passed to every tile this presenter creates, so one instance serves a single tile width.
     * This is why the selector keeps one presenter per span.
     */
    private final int mColumnCount;

    public QualityViewPresenter(final Context context, final int columnCount) {
        super(context);
        mColumnCount = columnCount;
    }

    @Override
    public final void onBindViewHolder(final Object item, final ViewGroup cardView) {
        final LocalQualityModel model = (LocalQualityModel) item;
        final PlateTileCardView view = (PlateTileCardView) cardView;

        // Called before the model values are applied, so the model's status goes on top of the
        // default state.
        view.setDefaultStatus();
        view.setTitle(model.mTitle);
        view.setStatus(model.mStatus);
        // The model's price is shown in the caption slot.
        view.setCaption(model.mPrice);
    }

    @Override
    public final ViewGroup onCreateView() {
        return new PlateTileCardView(mContext, mColumnCount);
    }

    @Override
    public final void onUnbindViewHolder(final ViewGroup cardView) {
        final PlateTileCardView view = (PlateTileCardView) cardView;

        view.setTitle(null);
        view.setStatus(null);
        view.setCaption(null);
    }
}
