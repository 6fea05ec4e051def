/*
 * Binds one row of the quality list. bindState puts the row's state on the generated binding.
 * Checking the quality button fires an event that carries the row's layout position. The
 * add-subscription button fires its own event through the holder's auto subscription.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection.holders;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.playervideoqualityselection.events.AddSubscriptionClickEvent;
import ru.valvonex.client.screensimpl.playervideoqualityselection.events.QualityItemClickEvent;
import ru.valvonex.models.screen.state.QualityItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenplayervideoqualityselection.databinding.QualityItemBinding;

public final class QualityItemHolder extends SubscribableScreenViewHolder {

    public QualityItemHolder(final QualityItemBinding binding) {
        super(binding);
    }

    @Override
    public void createClicksCallbacks(final ViewDataBinding binding) {
        ((QualityItemBinding) binding).qualityButton.setOnCheckChangeListener((v, isChecked) -> {
            // Only the change to checked fires an event, so unchecking a button sends nothing. The
            // position is read when the click happens, so the event names the row where the holder
            // sits at that moment, not where it was bound.
            if (isChecked) {
                mAutoSubscription.fireEvent(new QualityItemClickEvent(getLayoutPosition()));
            }
        });

        ((QualityItemBinding) binding).addSubscriptionButton.setOnClickListener(v ->
                mAutoSubscription.fireEvent(new AddSubscriptionClickEvent()));
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // No subscriber is created for this row; it only sends events and takes its state through
        // bindState.
        return null;
    }

    /**
     * The cast assumes the adapter gives this holder only a QualityItemState; any other
     * ScreenState throws ClassCastException here.
     */
    @Override
    public void bindState(final ViewDataBinding binding, final ScreenState state) {
        ((QualityItemBinding) binding).setState((QualityItemState) state);
    }

    @Override
    public void recycleViews(final ViewDataBinding binding) {

    }
}
