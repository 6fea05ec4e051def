/*
 * Turns clicks on one episode row of the vertical episodes block into events on its holder. The
 * constructor's int chooses between opening the episode and downloading it, and the row position
 * is fixed when the listener is built.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.holder;

import android.view.View;

import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadEpisodeClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent;
import ru.valvonex.client.screensimpl.contentcard.holder.VerticalEpisodesBlockViewHolder;

public final class VerticalEpisodesBlockViewHolderEpisodeClickListener implements View.OnClickListener {
    public final int classId;
    public final VerticalEpisodesBlockViewHolder holder;
    /**
     * Captured at construction and never updated, so a listener must be rebuilt if the row it
     * serves moves to another position.
     */
    public final int position;

    public VerticalEpisodesBlockViewHolderEpisodeClickListener(VerticalEpisodesBlockViewHolder verticalEpisodesBlockViewHolder, int position, int classId) {
        this.classId = classId;
        this.holder = verticalEpisodesBlockViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // Reading the static field makes sure the holder class is initialized.
                int unused = VerticalEpisodesBlockViewHolder.$r8$clinit;
                this.holder.fireEvent(new EpisodeClickEvent(this.position));
                return;
            }
            // Any classId other than 0 sends the download event.
            default: {
                int unused = VerticalEpisodesBlockViewHolder.$r8$clinit;
                this.holder.fireEvent(new DownloadEpisodeClickEvent(this.position));
                return;
            }
        }
    }
}
