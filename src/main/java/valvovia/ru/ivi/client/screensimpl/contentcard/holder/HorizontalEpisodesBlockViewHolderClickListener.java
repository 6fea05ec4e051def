/*
 * Fires one of three click events through its HorizontalEpisodesBlockViewHolder, chosen by the
 * classId given at construction. 0 subscribes to upcoming series, 1 fires the season's first paid
 * button, and any other value fires the season's second paid button.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.holder;

import android.view.View;

import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.holder.HorizontalEpisodesBlockViewHolder;

public final class HorizontalEpisodesBlockViewHolderClickListener implements View.OnClickListener {
    public final int classId;
    public final HorizontalEpisodesBlockViewHolder holder;

    public HorizontalEpisodesBlockViewHolderClickListener(HorizontalEpisodesBlockViewHolder horizontalEpisodesBlockViewHolder, int i) {
        this.classId = i;
        this.holder = horizontalEpisodesBlockViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        HorizontalEpisodesBlockViewHolder horizontalEpisodesBlockViewHolder = this.holder;
        switch (i) {
            case 0:
                horizontalEpisodesBlockViewHolder.fireEvent(SubscribeUpcomingSeriesButtonClickEvent.INSTANCE);
                return;
            case 1:
                // Neither paid event takes any value from the clicked view or the holder; both are
                // built from the same fixed arguments (null, 1, null).
                horizontalEpisodesBlockViewHolder.fireEvent(new SeasonFirstPaidButtonClickEvent(null, 1, null));
                return;
            // Any classId other than 0 or 1 reaches this branch, so for example 2 and 7 behave
            // alike.
            default:
                horizontalEpisodesBlockViewHolder.fireEvent(new SeasonSecondPaidButtonClickEvent(null, 1, null));
                return;
        }
    }
}
