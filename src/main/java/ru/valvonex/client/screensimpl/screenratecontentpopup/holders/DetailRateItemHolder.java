/*
 * A view holder for one detail-rate row. Binding a row only sets the item state on its data
 * binding. Creating click callbacks attaches one SharedClickListener, built from this holder, to
 * the detailRate view. The holder creates no subscription callbacks and frees nothing when it is
 * recycled.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.debug.SharedClickListener;
import ru.valvonex.models.screen.state.DetailRateItemState;
import ru.valvonex.screenratecontentpopup.databinding.DetailRateItemBinding;

public class DetailRateItemHolder extends SubscribableScreenViewHolder<DetailRateItemBinding, DetailRateItemState> {

    public DetailRateItemHolder(DetailRateItemBinding layoutBinding) {
        super(layoutBinding);
    }

    @Override
    public final void recycleViews(DetailRateItemBinding viewChild) {
        //Nothing
    }

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        // No subscriber is returned, so this row reacts to no screen states and is updated only
        // through bindState.
        return null;
    }

    @Override
    public final void createClicksCallbacks(DetailRateItemBinding viewChild) {
        viewChild.detailRate.setOnClickListener(new SharedClickListener(this, 4));
    }

    @Override
    public final void bindState(DetailRateItemBinding viewChild, DetailRateItemState state) {
        // The state object is the holder's only per-row input, so binding a reused holder to a new
        // row replaces everything it showed.
        viewChild.setState(state);
    }
}
