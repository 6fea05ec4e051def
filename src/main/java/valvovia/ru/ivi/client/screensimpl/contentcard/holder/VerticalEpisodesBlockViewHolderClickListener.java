/*
 * Turns clicks in the vertical episodes block into events fired on its
 * VerticalEpisodesBlockViewHolder. One listener class serves four actions: the int given to the
 * constructor picks which event onClick sends, and the holder is the only shared state. Each click
 * fires exactly one event and returns.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.holder;

import android.view.View;

import ru.valvonex.client.screensimpl.contentcard.event.click.AllEpisodesClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.holder.VerticalEpisodesBlockViewHolder;

public final class VerticalEpisodesBlockViewHolderClickListener implements View.OnClickListener {
    /**
     * Selects the event: 0 sends all episodes, 1 sends subscribe to upcoming series, and 2 sends
     * the first paid season button event. Any other value, including a negative one, falls through
     * to the second paid season button event.
     */
    public final int classId;
    public final VerticalEpisodesBlockViewHolder holder;

    public VerticalEpisodesBlockViewHolderClickListener(VerticalEpisodesBlockViewHolder verticalEpisodesBlockViewHolder, int classId) {
        this.classId = classId;
        this.holder = verticalEpisodesBlockViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // Reading the static field makes sure the holder class is initialized.
                int unused = VerticalEpisodesBlockViewHolder.$r8$clinit;
                this.holder.fireEvent(AllEpisodesClickEvent.INSTANCE);
                return;
            }
            case 1: {
                int unused = VerticalEpisodesBlockViewHolder.$r8$clinit;
                this.holder.fireEvent(SubscribeUpcomingSeriesButtonClickEvent.INSTANCE);
                return;
            }
            case 2: {
                int unused = VerticalEpisodesBlockViewHolder.$r8$clinit;
                // A fresh paid-button event is built on each click, while the first two branches
                // reuse a shared INSTANCE.
                this.holder.fireEvent(new SeasonFirstPaidButtonClickEvent(null, 1, null));
                return;
            }
            default: {
                int unused = VerticalEpisodesBlockViewHolder.$r8$clinit;
                this.holder.fireEvent(new SeasonSecondPaidButtonClickEvent(null, 1, null));
                return;
            }
        }
    }
}
