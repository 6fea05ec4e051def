/*
 * Presents a static "show all" card: it only creates ShowAllCardView, and binding ignores the item
 * entirely.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.common;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.ui.components.card.common.ShowAllCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class ShowAllViewPresenter extends BaseCardPresenter {
    public ShowAllViewPresenter(final Context context) {
        super(context);
    }

    /**
     * No per-item state is set, so nothing needs undoing on unbind.
     */
    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
    }

    @Override
    public ViewGroup onCreateView() {
        return new ShowAllCardView(mContext);
    }

}
