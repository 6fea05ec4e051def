/*
 * Supplies the rows of the poll answer list. Each UnsubscribePollAnswerState is shown with the
 * same item layout and keyed by its id. Each row is wrapped in an UnsubscribePollItemHolder, which
 * binds the state and reports check changes.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.holders.UnsubscribePollItemHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState;
import ru.valvonex.screenunsubscribepoll.databinding.UnsubscribePollItemLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class UnsubscribePollItemsAdapter extends BaseSubscriableAdapter<UnsubscribePollAnswerState, UnsubscribePollItemLayoutBinding, UnsubscribePollItemHolder> {

    /**
     * The subscription provider is only passed to the base adapter; this class keeps no reference
     * to it.
     */
    public UnsubscribePollItemsAdapter(BaseScreen.AutoSubscriptionProvider subscriptionProvider) {
        super(subscriptionProvider);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int position, UnsubscribePollAnswerState state, UnsubscribePollAnswerState[] allStates) {
        // layout resource of a single poll answer item
        return new CustomRecyclerViewType(R.layout.unsubscribe_poll_item_layout, 0);
    }

    @Override
    public final long getUniqueItemId(int position, UnsubscribePollAnswerState item, UnsubscribePollAnswerState[] allItems) {
        // The answer's own id is the row id, so two answers with the same id return the same value
        // here.
        return item.id;
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding binding) {
        // The cast assumes the binding was inflated from the item layout chosen above; any other
        // binding type throws ClassCastException.
        return new UnsubscribePollItemHolder((UnsubscribePollItemLayoutBinding) binding);
    }
}
