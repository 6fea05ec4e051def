/*
 * Row holder for one promotion. bindState hands the state to the data binding and asks the shared
 * ImageFetcher to load the icon into the discount widget. recycleViews clears that icon view when
 * the holder is reused. A tap fires PromotionsTabItemClickEvent carrying the currently bound
 * state.
 */
package ru.valvonex.client.screensimpl.notifications.holder;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.notifications.event.PromotionsTabItemClickEvent;
import ru.valvonex.models.screen.state.PromotionItemState;
import ru.valvonex.screen.databinding.PromotionItemLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class PromotionHolder extends SubscribableScreenViewHolder<PromotionItemLayoutBinding, PromotionItemState> {

    public PromotionHolder(PromotionItemLayoutBinding bindings) {
        super(bindings);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns null because the row uses no subscriptions.
        return null;
    }


    @Override
    public void bindState(PromotionItemLayoutBinding binding, PromotionItemState state) {
        binding.setState(state);

        // The callback targets the discount widget's icon view, which recycleViews clears again.
        ImageFetcher.getInstance().loadImage(state.iconUrl, new ApplyImageToViewCallback(binding.discountWidget.getIconView()));
    }

    @Override
    public void recycleViews(PromotionItemLayoutBinding binding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.discountWidget.getIconView());
    }

    @Override
    public void createClicksCallbacks(PromotionItemLayoutBinding binding) {
        // The state is taken from the binding at click time, so the event carries the promotion
        // shown now.
        binding.getRoot().setOnClickListener(view -> getBus().fireEvent(new PromotionsTabItemClickEvent(binding.getState())));
    }
}
