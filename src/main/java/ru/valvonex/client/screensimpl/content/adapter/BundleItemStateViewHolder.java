/*
 * Binds a bundle card's state to its layout through data binding and, on tap, fires a
 * BundleItemClickEvent on the screen's bus.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.content.event.BundleItemClickEvent;
import ru.valvonex.models.screen.state.BundleItemState;
import ru.valvonex.screen.databinding.ContentCardBundleItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class BundleItemStateViewHolder extends SubscribableScreenViewHolder<ContentCardBundleItemBinding, BundleItemState> {

    @Override
    public void bindState(final ContentCardBundleItemBinding binding, final BundleItemState state) {
        binding.setState(state);
    }

    @Override
    public void createClicksCallbacks(final ContentCardBundleItemBinding binding) {
        // The presenter looks the bundle up by this position.
        binding.getRoot().setOnClickListener(v -> getBus().fireEvent(new BundleItemClickEvent(getAdapterPosition())));
    }

    @Override
    public void recycleViews(final ContentCardBundleItemBinding binding) {
        // Clears and recycles the poster bitmap when the view is recycled, before another state is
        // bound to it.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns null: this holder registers no subscription callbacks, only the click.
        return null;
    }

    public BundleItemStateViewHolder(ContentCardBundleItemBinding binding) {
        super(binding);
    }
}
