/*
 * View holder for an additional-material row that reuses the episode item layout. bindState gives
 * the row's EpisodeState to the binding. createClicksCallbacks makes the whole row fire an
 * AdditionalMaterialItemClickEvent on the bus. recycleViews releases the poster bitmap when the
 * row is reused.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialItemClickEvent;
import ru.valvonex.models.screen.state.EpisodeState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.EpisodeItemLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class AdditionalMaterialsItemStateViewHolder extends SubscribableScreenViewHolder {

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    public AdditionalMaterialsItemStateViewHolder(EpisodeItemLayoutBinding binding) {
        super(binding);
    }

    /**
     * The state passed for this row must be an EpisodeState, or the cast throws.
     */
    @Override
    public final void bindState(final ViewDataBinding binding, final ScreenState state) {
        ((EpisodeItemLayoutBinding) binding).setEpisode((EpisodeState) state);
    }

    /**
     * getLayoutPosition is read when the click happens, not at bind time, so the event carries the
     * row's current position even after earlier rows have moved.
     */
    @SuppressWarnings("Convert2MethodRef")
    @Override
    public final void createClicksCallbacks(final ViewDataBinding binding) {
        ((EpisodeItemLayoutBinding) binding).getRoot().setOnClickListener((x) -> getBus().fireEvent(new AdditionalMaterialItemClickEvent(getLayoutPosition())));
    }

    @Override
    public final void recycleViews(final ViewDataBinding binding) {
        // Clearing the poster when the row is recycled keeps a reused row from showing the
        // previous item's bitmap.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((EpisodeItemLayoutBinding) binding).poster.getImageView());
    }
}
