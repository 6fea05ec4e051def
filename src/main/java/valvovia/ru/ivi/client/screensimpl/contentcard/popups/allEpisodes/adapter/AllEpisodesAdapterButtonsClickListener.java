/*
 * Turns clicks on the two paid-season buttons in the all-episodes popup list into events. Each
 * click goes through the event bus that the holder returns from getBus() rather than through the
 * holder itself. The constructor's int picks which of the two events is fired.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.popups.allEpisodes.adapter;

import android.view.View;

import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.adapter.AllEpisodesAdapter;

public final class AllEpisodesAdapterButtonsClickListener implements View.OnClickListener {
    public final int classId;
    public final AllEpisodesAdapter.ButtonsAllEpisodesViewHolder holder;

    public AllEpisodesAdapterButtonsClickListener(AllEpisodesAdapter.ButtonsAllEpisodesViewHolder buttonsAllEpisodesViewHolder, int classId) {
        this.classId = classId;
        this.holder = buttonsAllEpisodesViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // Reading the static field makes sure the holder class is initialized.
                int unused = AllEpisodesAdapter.ButtonsAllEpisodesViewHolder.$r8$clinit;
                // The bus is fetched on every click rather than stored, so the listener uses
                // whatever bus the holder has at that time.
                this.holder.getBus().fireEvent(new SeasonFirstPaidButtonClickEvent(null, 1, null));
                return;
            }
            // Any non-zero classId fires the second button's event.
            default: {
                int unused = AllEpisodesAdapter.ButtonsAllEpisodesViewHolder.$r8$clinit;
                this.holder.getBus().fireEvent(new SeasonSecondPaidButtonClickEvent(null, 1, null));
                return;
            }
        }
    }
}
