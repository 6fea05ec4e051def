/*
 * Promo loading holder whose bind, recycle and click setup do nothing and which returns no
 * subscriber, so its layout is shown exactly as inflated.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesPromoLoadingBlockLayoutBinding;

/**
 * Loading placeholder for the promo block.
 */
public final class LoadingPromoBlockViewHolder extends SubscribableScreenViewHolder {
    /**
     * The constructor takes only the promo loading binding, while the overrides below accept any
     * ViewDataBinding.
     */
    public LoadingPromoBlockViewHolder(final PagesPromoLoadingBlockLayoutBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(final ViewDataBinding binding, final ScreenState state) {
        /* No views to bind */
    }

    @Override
    public void recycleViews(final ViewDataBinding binding) {
        /* No views to clear */
    }

    @Override
    public void createClicksCallbacks(final ViewDataBinding binding) {
        /* No views for click callbacks */
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Null means this holder subscribes to no screen events.
        return null;
    }
}
