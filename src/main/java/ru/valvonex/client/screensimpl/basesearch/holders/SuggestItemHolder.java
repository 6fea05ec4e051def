package ru.valvonex.client.screensimpl.basesearch.holders;

import android.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.basesearch.events.SuggestSearchItemClickEvent;
import ru.valvonex.client.screensimpl.search.state.SuggestItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screensearch.databinding.SuggestItemBinding;
import ru.valvonex.utils.ViewUtils;

public final class SuggestItemHolder extends SubscribableScreenViewHolder {

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // No subscriptions: this holder only binds state and sends click events.
        return null;
    }

    @Override
    public void bindState(ViewDataBinding inBinding, ScreenState screenState) {
        final SuggestItemBinding binding = (SuggestItemBinding) inBinding;
        final SuggestItemState state = (SuggestItemState) screenState;

        binding.setSuggestItem(state);
    }

    @Override
    public void recycleViews(final ViewDataBinding inBinding) {}

    @Override
    public void createClicksCallbacks(final ViewDataBinding inBinding) {
        final SuggestItemBinding binding = (SuggestItemBinding) inBinding;
        // The keyboard is hidden before the event fires. The position is read at click time, so it
        // matches the list as drawn then.
        binding.suggestItem.setOnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(v);
            mAutoSubscription.fireEvent(new SuggestSearchItemClickEvent(getLayoutPosition()));
        });
    }

    public SuggestItemHolder(final SuggestItemBinding binding) {
        super(binding);
    }
}
