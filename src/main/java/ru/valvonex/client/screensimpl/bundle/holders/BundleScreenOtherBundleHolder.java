/*
 * Holds one other-bundle row in the list. It binds the row's state into its data-binding layout
 * and turns poster clicks into screen events carrying the row's position. When the row is recycled
 * it releases the poster bitmap. It registers no subscriptions, so it reacts only to binding and
 * clicks.
 */
package ru.valvonex.client.screensimpl.bundle.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.bundle.events.BundleScreenOtherBundleClickEvent;
import ru.valvonex.models.screen.state.OtherBundleState;
import ru.valvonex.screen.databinding.BundleScreenOtherBundleBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class BundleScreenOtherBundleHolder extends SubscribableScreenViewHolder<BundleScreenOtherBundleBinding, OtherBundleState> {


    public BundleScreenOtherBundleHolder(BundleScreenOtherBundleBinding binding) {
        super(binding);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returning null means the row registers no subscription callbacks.
        return null;
    }

    /**
     * Only the poster view is made clickable. A click reports the row's current position on the
     * screen's bus.
     */
    @Override
    public void createClicksCallbacks(BundleScreenOtherBundleBinding binding) {
        binding.poster.setOnClickListener(v -> getBus().fireEvent(new BundleScreenOtherBundleClickEvent(getCurrPos())));
    }

    @Override
    public void recycleViews(BundleScreenOtherBundleBinding otherBundleBinding) {
        // Clears the poster's bitmap on recycle, so a reused row neither shows nor holds the
        // previous bundle's image.
        ApplyImageToViewCallback.clearBitmapAndRecycle(otherBundleBinding.poster.getImageView());
    }

    @Override
    public void bindState(BundleScreenOtherBundleBinding otherBundleBinding, OtherBundleState state) {
        // The layout reads its fields from the state through data binding, so this one call is the
        // whole bind step.
        otherBundleBinding.setState(state);
    }
}
