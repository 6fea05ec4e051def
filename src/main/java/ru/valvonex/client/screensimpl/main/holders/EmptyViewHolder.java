package ru.valvonex.client.screensimpl.main.holders;

import android.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.ScreenState;

/*
 * Holder for blocks that are not shown.
 */
public final class EmptyViewHolder extends SubscribableScreenViewHolder<ViewDataBinding, ScreenState> {
    public EmptyViewHolder(final ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(final ViewDataBinding binding, final ScreenState state) {
        // For no state applies for not showing. see needBind overridden method
    }

    @Override
    public void recycleViews(final ViewDataBinding binding) {
        // No views to clear
    }

    @Override
    public void createClicksCallbacks(final ViewDataBinding binding) {
        // No views for click callbacks
    }

    /**
     * Null subscriber: a hidden block has nothing to react to.
     */
    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    /**
     * false tells the base holder to skip binding, which is why bindState is left empty.
     */
    @Override
    public boolean needBind() {
        return false;
    }
}
