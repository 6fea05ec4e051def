/*
 * Turns clicks on an episode row in the all-episodes popup into open or download events sent
 * through the holder's bus. The constructor's int picks the event: 0 opens the episode and any
 * other value downloads it.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.popups.allEpisodes.adapter;

import android.view.View;

import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadEpisodeClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.adapter.AllEpisodesAdapter;

public final class AllEpisodesAdapterEpisodeClickListener implements View.OnClickListener {
    public final int classId;
    public final AllEpisodesAdapter.EpisodeAllEpisodesViewHolder holder;

    public AllEpisodesAdapterEpisodeClickListener(AllEpisodesAdapter.EpisodeAllEpisodesViewHolder episodeAllEpisodesViewHolder, int classId) {
        this.classId = classId;
        this.holder = episodeAllEpisodesViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // Reading the static field makes sure the holder class is initialized.
                int unused = AllEpisodesAdapter.EpisodeAllEpisodesViewHolder.$r8$clinit;
                // getAdapterPosition() is read at click time, so the event carries the row's
                // current place in the adapter. If the row is no longer bound, RecyclerView
                // reports NO_POSITION (-1), and that value is sent as it is.
                this.holder.getBus().fireEvent(new EpisodeClickEvent(this.holder.getAdapterPosition()));
                return;
            }
            default: {
                int unused = AllEpisodesAdapter.EpisodeAllEpisodesViewHolder.$r8$clinit;
                this.holder.getBus().fireEvent(new DownloadEpisodeClickEvent(this.holder.getAdapterPosition()));
                return;
            }
        }
    }
}
