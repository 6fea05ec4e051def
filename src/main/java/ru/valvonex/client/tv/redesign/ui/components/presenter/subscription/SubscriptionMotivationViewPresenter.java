/*
 * Creates subscription prompt cards and fills each with a LocalActionModel's title and button
 * text, nulling both on unbind.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.subscription;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalActionModel;
import ru.valvonex.client.tv.redesign.ui.components.card.subscription.SubscriptionCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.uikit.ColumnHelper;

public final class SubscriptionMotivationViewPresenter extends BaseCardPresenter {
    public SubscriptionMotivationViewPresenter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
        LocalActionModel model = (LocalActionModel) item;
        SubscriptionCardView cardView = (SubscriptionCardView) viewHolder;
        cardView.setTitle(model.mTitle);
        cardView.setButtonText(model.mButtonText);
    }

    @Override
    public ViewGroup onCreateView() {
        // The column count is read from the current resources each time a card is created and
        // passed to its constructor.
        return new SubscriptionCardView(mContext, ColumnHelper.getColumnsCount(mContext.getResources()));
    }

    @Override
    public void onUnbindViewHolder(ViewGroup viewHolder) {
        // Bind sets only these two fields, so nulling them leaves no data from the previous item.
        SubscriptionCardView card = (SubscriptionCardView) viewHolder;
        card.setTitle(null);
        card.setButtonText(null);
    }
}
