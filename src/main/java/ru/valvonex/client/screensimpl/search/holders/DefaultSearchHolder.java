/*
 * View holder for one preset search row. It binds a SuggestItemState into its SuggestItemBinding.
 * When the row's text is tapped, it fires a DefaultSearchItemClickEvent with the holder's layout
 * position and then hides the soft keyboard. It keeps no state of its own and clears nothing on
 * recycle.
 */
package ru.valvonex.client.screensimpl.search.holders;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.search.events.DefaultSearchItemClickEvent;
import ru.valvonex.client.screensimpl.search.state.SuggestItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screensearch.databinding.SuggestItemBinding;
import ru.valvonex.utils.ViewUtils;

/**
 * RecyclerView view holder, which represents default search items
 *
 */
public final class DefaultSearchHolder extends SubscribableScreenViewHolder {
    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    @Override
    public final void recycleViews(ViewDataBinding binding) {

    }

    @Override
    public final void bindState(ViewDataBinding binding, ScreenState state) {
        ((SuggestItemBinding) binding).setSuggestItem((SuggestItemState) state);
    }

    @Override
    public final void createClicksCallbacks(ViewDataBinding binding) {
        final SuggestItemBinding suggestItemBinding = (SuggestItemBinding) binding;
        suggestItemBinding.iconedText.setOnClickListener(view -> {
            // The position is read when the click happens, not at bind time, so it follows the
            // row's current place in the layout.
            getBus().fireEvent(new DefaultSearchItemClickEvent(DefaultSearchHolder.this.getLayoutPosition()));
            // The keyboard is hidden after the event is fired, using the tapped view to reach the
            // window.
            ViewUtils.hideSoftKeyboard(suggestItemBinding.iconedText);
        });
    }

    public DefaultSearchHolder(SuggestItemBinding binding) {
        super(binding);
    }
}
