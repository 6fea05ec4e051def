/*
 * Shows one episode in a season's list and turns a tap into an EpisodeItemClickEvent of WATCH
 * type. bindState caches the season position and episode id from each bound state. The click
 * listener is set up once and reads those fields at tap time, together with the title from the
 * binding's current episode.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.content.event.EpisodeItemClickEvent;
import ru.valvonex.models.screen.state.EpisodeState;
import ru.valvonex.screen.databinding.EpisodeItemLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class EpisodesItemStateViewHolder extends SubscribableScreenViewHolder<EpisodeItemLayoutBinding, EpisodeState> {
    /**
     * Rewritten on every bind; the listener reads them, so they always reflect the state bound
     * last.
     */
    public int mSeasonPosition;
    public int mEpisodeId;

    @Override
    public void bindState(final EpisodeItemLayoutBinding binding, final EpisodeState state) {
        binding.setEpisode(state);
        mSeasonPosition = state.seasonPosition;
        mEpisodeId = state.id;
    }

    @Override
    public void createClicksCallbacks(final EpisodeItemLayoutBinding binding) {
        // The episode is sent as the season position and episode id of the last bind.
        binding.getRoot().setOnClickListener(v -> getBus().fireEvent(new EpisodeItemClickEvent(
                binding.mEpisode.title, mSeasonPosition, mEpisodeId, EpisodeItemClickEvent.Type.WATCH)));
    }

    @Override
    public void recycleViews(final EpisodeItemLayoutBinding binding) {
        // Clears and recycles the poster bitmap when the row is recycled, before another episode
        // is bound.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns null: this holder registers no subscription callbacks, only the click.
        return null;
    }

    public EpisodesItemStateViewHolder(EpisodeItemLayoutBinding binding) {
        super(binding);
    }
}
