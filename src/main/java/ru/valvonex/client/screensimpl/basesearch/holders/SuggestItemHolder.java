/*
 * Binds one suggest row and reports taps on it. The iconed text shows the state's title and
 * conditional subtitle, and a tap hides the soft keyboard and then fires a
 * SuggestSearchItemClickEvent carrying the holder's layout position on the bus. It supplies no
 * subscription callbacks and has nothing to release when the view is recycled.
 */
package ru.valvonex.client.screensimpl.basesearch.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.basesearch.events.SuggestSearchItemClickEvent;
import ru.valvonex.client.screensimpl.search.state.SuggestItemState;
import ru.valvonex.screensearch.databinding.SuggestItemBinding;
import ru.valvonex.utils.ViewUtils;

public final class SuggestItemHolder extends SubscribableScreenViewHolder<SuggestItemBinding, SuggestItemState> {

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    /**
     * The suggest row is a single iconed text: the title, and the subtitle as its extra text only
     * while the state marks it visible.
     */
    @Override
    public void bindState(final SuggestItemBinding binding, final SuggestItemState state) {
        binding.iconedText.setTitle(state.title);
        binding.iconedText.setExtra(state.subTitleVisible ? state.subTitle : null);
    }

    @Override
    public void recycleViews(final SuggestItemBinding binding) {}

    @Override
    public void createClicksCallbacks(final SuggestItemBinding binding) {
        binding.iconedText.setOnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(v);
            // The position is read when the tap happens rather than at bind time, so it reflects
            // the row's current place in the list.
            getBus().fireEvent(new SuggestSearchItemClickEvent(getLayoutPosition()));
        });
    }

    public SuggestItemHolder(final SuggestItemBinding binding) {
        super(binding);
    }
}
