/*
 * Binds a single-icon row by setting the icon view's image from the state's drawable resource id.
 * It has no click handlers and no subscriptions, and it releases nothing on recycle because the
 * image comes from a resource rather than a fetched bitmap.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.SingleIconDetailItemState;
import ru.valvonex.screensimplequestionpopup.databinding.SingleIconDetailItemBinding;

public class SingleIconDetailItemHolder extends SubscribableScreenViewHolder<SingleIconDetailItemBinding,
        SingleIconDetailItemState> {

    public SingleIconDetailItemHolder(final SingleIconDetailItemBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(final SingleIconDetailItemBinding binding, final SingleIconDetailItemState state) {
        // Each bind resets the image, so a reused row never keeps the previous item's icon.
        binding.icon.setImageResource(state.drawableId);
    }

    @Override
    public void createClicksCallbacks(final SingleIconDetailItemBinding binding) {
        //stub
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Null means this row needs no screen subscriptions.
        return null;
    }

    @Override
    public void recycleViews(final SingleIconDetailItemBinding binding) {
        //simple bindings: not required
    }
}
