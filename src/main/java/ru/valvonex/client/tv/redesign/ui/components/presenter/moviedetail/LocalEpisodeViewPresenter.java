/*
 * Binds a LocalEpisode to a SlimPosterThumbCardView. Both public overloads cast their item and
 * route it into the private method. That method binds the episode's Video through the inherited
 * video binding, then sets the lock state.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterThumbCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.BaseEpisodeViewPresenter;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.StringResourceWrapper;

public final class LocalEpisodeViewPresenter extends BaseEpisodeViewPresenter {

    public LocalEpisodeViewPresenter(final Context context, final StringResourceWrapper stringResourceWrapper) {
        super(context, stringResourceWrapper);
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewGroup) {
        onBindViewHolder((LocalEpisode) item, (SlimPosterThumbCardView) viewGroup);
    }

    @Override
    public void onBindViewHolder(final Object item, final SlimPosterThumbCardView viewHolder) {
        onBindViewHolder((LocalEpisode) item, viewHolder);
    }

    private void onBindViewHolder(final LocalEpisode localEpisode, final SlimPosterThumbCardView cardView) {
        final Video mVideo = localEpisode.mVideo;
        // The lock is set after this call, so the value below is the one the card ends with.
        onBindViewHolder(mVideo, cardView);

        // The card is locked only when the episode is unavailable and is not upcoming. An
        // unavailable upcoming episode stays unlocked.
        cardView.setLocked(!localEpisode.isAvailable() && !isUpcomingEpisode(mVideo));
    }
}
