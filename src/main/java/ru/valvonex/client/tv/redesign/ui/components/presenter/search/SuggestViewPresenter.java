/*
 * Creates search suggestion cards and fills each with the icon, title and description of a
 * LocalSuggestModel. Unbind clears the same three views through the card's binding, so a reused
 * card starts empty.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.search;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalSuggestModel;
import ru.valvonex.client.tv.redesign.ui.components.card.search.SuggestCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class SuggestViewPresenter extends BaseCardPresenter {
    public SuggestViewPresenter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
        // Both casts require a LocalSuggestModel item and a SuggestCardView holder; anything else
        // throws ClassCastException.
        LocalSuggestModel model = (LocalSuggestModel) item;
        SuggestCardView cardView = (SuggestCardView) viewHolder;
        cardView.setIcon(model.mIcon);
        cardView.setTitle(model.mTitle);
        cardView.setDescription(model.mDescription);
    }

    @Override
    public ViewGroup onCreateView() {
        return new SuggestCardView(mContext);
    }

    @Override
    public void onUnbindViewHolder(ViewGroup viewHolder) {
        // Each of the three fields set in bind is reset here, so if a field is added to bind it
        // needs a matching reset.
        SuggestCardView card = (SuggestCardView) viewHolder;
        card.mBinding.title.setText(null);
        card.mBinding.description.setText(null);
        card.mBinding.icon.setImageDrawable(null);
    }
}
