/*
 * Shows one upcoming episode and, on tap, fires an EpisodeItemClickEvent of UPCOMING type. The
 * event carries the title from the binding plus the season position and episode id that bindState
 * caches for the listener, which is set up once.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.content.event.EpisodeItemClickEvent;
import ru.valvonex.models.screen.state.UpcomingEpisodeState;
import ru.valvonex.screen.databinding.UpcomingEpisodeItemLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class UpcomingEpisodesItemStateViewHolder extends SubscribableScreenViewHolder<UpcomingEpisodeItemLayoutBinding, UpcomingEpisodeState> {
    /**
     * Rewritten on every bind; the listener reads them, so a tap always reports the state bound
     * last.
     */
    public int mSeasonPosition;
    public int mEpisodeId;

    @Override
    public void bindState(final UpcomingEpisodeItemLayoutBinding binding, final UpcomingEpisodeState state) {
        binding.setEpisode(state);
        mSeasonPosition = state.seasonPosition;
        mEpisodeId = state.id;
    }

    @Override
    public void createClicksCallbacks(final UpcomingEpisodeItemLayoutBinding binding) {
        // As the episodes' holder does, with the UPCOMING kind.
        binding.getRoot().setOnClickListener(v -> getBus().fireEvent(new EpisodeItemClickEvent(
                binding.mEpisode.title, mSeasonPosition, mEpisodeId, EpisodeItemClickEvent.Type.UPCOMING)));
    }

    @Override
    public void recycleViews(final UpcomingEpisodeItemLayoutBinding binding) {
        // Clears and recycles the poster bitmap when the row is recycled, before another episode
        // is bound.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns null: this holder registers no subscription callbacks, only the click.
        return null;
    }

    public UpcomingEpisodesItemStateViewHolder(UpcomingEpisodeItemLayoutBinding binding) {
        super(binding);
    }
}
