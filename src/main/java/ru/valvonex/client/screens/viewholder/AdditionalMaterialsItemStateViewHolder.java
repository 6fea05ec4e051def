/*
 * Shows one EpisodeState on the episode item layout: bindState hands the state to the binding,
 * createClicksCallbacks puts one click listener on the row root, and recycling clears the poster
 * image.
 */
package ru.valvonex.client.screens.viewholder;

import ru.valvonex.client.activity.ReplaysLambda5;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.EpisodeState;
import ru.valvonex.screen.databinding.EpisodeItemLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class AdditionalMaterialsItemStateViewHolder
        extends SubscribableScreenViewHolder<EpisodeItemLayoutBinding, EpisodeState> {

    public AdditionalMaterialsItemStateViewHolder(final EpisodeItemLayoutBinding binding) {
        super(binding);
    }

    @Override
    public final void createClicksCallbacks(EpisodeItemLayoutBinding binding) {
        // The listener receives this holder, the binding and the constant 4, and covers the whole
        // row because it is set on the root view.
        binding.getRoot().setOnClickListener(new ReplaysLambda5(this, binding, 4));
    }

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    @Override
    public final void bindState(final EpisodeItemLayoutBinding binding, final EpisodeState state) {
        binding.setEpisode(state);
    }

    @Override
    public final void recycleViews(final EpisodeItemLayoutBinding binding) {
        // Only the poster image is cleared here; the episode data is replaced by setEpisode at the
        // next bindState call.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
    }
}
