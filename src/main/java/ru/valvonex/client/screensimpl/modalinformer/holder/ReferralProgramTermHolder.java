/*
 * Binds one referral program term into its layout by setting the state on the binding. It makes no
 * subscriptions, clicks or view cleanup, so those hooks do nothing.
 */
package ru.valvonex.client.screensimpl.modalinformer.holder;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.ReferralProgramTermState;
import ru.valvonex.screenmodalinformer.databinding.ReferralProgramTermLayoutBinding;

public class ReferralProgramTermHolder extends SubscribableScreenViewHolder<ReferralProgramTermLayoutBinding, ReferralProgramTermState> {
    public ReferralProgramTermHolder(ReferralProgramTermLayoutBinding referralProgramTermLayoutBinding) {
        super(referralProgramTermLayoutBinding);
    }

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        // No subscriber is made; the holder's only work is binding state.
        return null;
    }

    /**
     * Setting a new state makes the binding read the term's fields again, so rebinding a reused
     * holder shows the new term in place of the old one.
     */
    @Override
    public final void bindState(ReferralProgramTermLayoutBinding viewDataBinding, ReferralProgramTermState referralProgramTermState) {
        ((ReferralProgramTermLayoutBinding) viewDataBinding).setState(referralProgramTermState);
    }

    @Override
    public final void recycleViews(ReferralProgramTermLayoutBinding viewDataBinding) {
        // nothing to recycle
    }

    @Override
    public final void createClicksCallbacks(ReferralProgramTermLayoutBinding viewDataBinding) {
        // term items have no click handlers
    }
}
