/*
 * Row holder for one promotion filter item. It binds the state and sets the item's checked mark
 * from state.isChecked. A click fires PromotionsTabFilterItemClickEvent with the id of the
 * currently bound state. It creates no subscriptions and has nothing to release on recycling.
 */
package ru.valvonex.client.screensimpl.notifications.holder;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.notifications.event.PromotionsTabFilterItemClickEvent;
import ru.valvonex.models.screen.state.PromotionsTabFilterItemState;
import ru.valvonex.screen.databinding.PromotionFilterItemLayoutBinding;

public final class PromotionFilterItemHolder extends SubscribableScreenViewHolder<PromotionFilterItemLayoutBinding, PromotionsTabFilterItemState> {

    public PromotionFilterItemHolder(PromotionFilterItemLayoutBinding bindings) {
        super(bindings);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns null because no subscriptions are needed.
        return null;
    }


    @Override
    public void bindState(PromotionFilterItemLayoutBinding binding, PromotionsTabFilterItemState state) {
        binding.setState(state);
        // The checked mark is set explicitly on every bind, so a reused holder shows this item's
        // mark and not the one from its previous item.
        binding.filterItem.setChecked(state.isChecked);
    }

    /**
     * Nothing to release, since this holder loads no images.
     */
    @Override
    public void recycleViews(PromotionFilterItemLayoutBinding binding) {

    }

    @Override
    public void createClicksCallbacks(PromotionFilterItemLayoutBinding binding) {
        // The id is read from the bound state at click time, so it belongs to the item shown now
        // and not to the item bound when the listener was created.
        binding.filterItem.setOnClickListener(view -> getBus().fireEvent(new PromotionsTabFilterItemClickEvent(binding.getState().id)));
    }
}
