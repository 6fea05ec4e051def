/*
 * Creates search preset cards, copies a LocalPresetModel's title and icon onto them, and blanks
 * both again on unbind so a recycled card shows nothing stale.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.search;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.databinding.CardViewSearchPresetBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalPresetModel;
import ru.valvonex.client.tv.redesign.ui.components.card.search.PresetCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class PresetViewPresenter extends BaseCardPresenter {
    public PresetViewPresenter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
        // Both casts throw ClassCastException unless the item is a LocalPresetModel and the view
        // is a PresetCardView, such as one made by onCreateView.
        LocalPresetModel model = (LocalPresetModel) item;
        PresetCardView cardView = (PresetCardView) viewHolder;
        cardView.setTitle(model.mTitle);
        cardView.setIcon(model.mIcon);
    }

    @Override
    public ViewGroup onCreateView() {
        return new PresetCardView(mContext);
    }

    @Override
    public void onUnbindViewHolder(ViewGroup viewHolder) {
        // Clearing goes through the card's binding, cast to CardViewSearchPresetBinding, instead
        // of its setters; null empties the text and removes the drawable.
        PresetCardView card = (PresetCardView) viewHolder;
        ((CardViewSearchPresetBinding) card.mBinding).title.setText(null);
        ((CardViewSearchPresetBinding) card.mBinding).icon.setImageDrawable(null);
    }
}
