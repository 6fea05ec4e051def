/*
 * Binds one poll answer row. bindState puts the answer state into the layout binding. The listener
 * set in createClicksCallbacks turns each toggle into an UnsubscribePollAnswerCheckChangeEvent on
 * the bus.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.events.UnsubscribePollAnswerCheckChangeEvent;
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState;
import ru.valvonex.screenunsubscribepoll.databinding.UnsubscribePollItemLayoutBinding;

public class UnsubscribePollItemHolder extends SubscribableScreenViewHolder<UnsubscribePollItemLayoutBinding, UnsubscribePollAnswerState> {

    public UnsubscribePollItemHolder(UnsubscribePollItemLayoutBinding binding) {
        super(binding);
    }

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    @Override
    public final void createClicksCallbacks(UnsubscribePollItemLayoutBinding binding) {
        // The position is read when the check changes, not when the listener is set, so a recycled
        // holder reports the row it shows now. It is RecyclerView.NO_POSITION if the holder has no
        // bound position at that moment.
        binding.answer.setOnCheckChangeListener((view, checked) -> getBus().fireEvent(new UnsubscribePollAnswerCheckChangeEvent(getBindingAdapterPosition(), checked)));
    }

    @Override
    public final void bindState(UnsubscribePollItemLayoutBinding binding, UnsubscribePollAnswerState state) {
        binding.setState(state);
    }

    @Override
    public final void recycleViews(UnsubscribePollItemLayoutBinding binding) {
    }
}
