/*
 * Card shown for an empty result set. It inflates the card_view_empty_results layout through
 * BaseCardView and has no setters, so all of its content comes from that layout.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.common;

import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.CardViewEmptyResultsBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.uikit.ColumnHelper;

public final class EmptyResultsCardView extends BaseCardView<CardViewEmptyResultsBinding> {

    public EmptyResultsCardView(Context context) {
        // The column count is read from resources through ColumnHelper each time a card is built.
        // 2.5f and false fill the slots that LoadingCardView names ratio and needInverse.
        super(context, ColumnHelper.getColumnsCount(context.getResources()), 2.5f, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.card_view_empty_results;
    }
}
