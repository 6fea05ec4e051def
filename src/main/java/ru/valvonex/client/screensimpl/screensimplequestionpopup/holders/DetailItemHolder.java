/*
 * Binds one detail item state to its row by giving the whole state to the data binding, and clears
 * the icon's bitmap when the row is recycled. It sets no click handlers and no subscriptions.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.DetailItemState;
import ru.valvonex.screensimplequestionpopup.databinding.DetailItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class DetailItemHolder extends SubscribableScreenViewHolder<DetailItemBinding, DetailItemState> {
    public DetailItemHolder(final DetailItemBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(final DetailItemBinding binding, final DetailItemState state) {
        // The row's content comes from the layout's binding expressions over this state variable.
        binding.setState(state);
    }

    @Override
    public void recycleViews(final DetailItemBinding binding) {
        if (binding.icon != null) {
            // The icon field of the binding can be null, so the bitmap is cleared only when that
            // view exists.
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.icon);
        }
    }

    @Override
    public void createClicksCallbacks(final DetailItemBinding binding) {
        //stub
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Null means the row subscribes to nothing.
        return null;
    }
}
