/*
 * Fires a RatingBlockClickEvent through its RatingBlockViewHolder when clicked. classId 0 and 1
 * both pass true, and any other value passes false.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.holder;

import android.view.View;

import ru.valvonex.client.screensimpl.contentcard.event.click.RatingBlockClickEvent;
import ru.valvonex.client.screensimpl.contentcard.holder.RatingBlockViewHolder;

public final class RatingBlockViewHolderClickListener implements View.OnClickListener {
    public final int classId;
    public final RatingBlockViewHolder holder;

    public RatingBlockViewHolderClickListener(RatingBlockViewHolder ratingBlockViewHolder, int i) {
        this.classId = i;
        this.holder = ratingBlockViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        RatingBlockViewHolder ratingBlockViewHolder = this.holder;
        switch (i) {
            case 0:
                ratingBlockViewHolder.fireEvent(new RatingBlockClickEvent(true));
                return;
            // This branch does the same as case 0, so 0 and 1 cannot be told apart by the event
            // they fire.
            case 1:
                ratingBlockViewHolder.fireEvent(new RatingBlockClickEvent(true));
                return;
            // Every other value, for example 2, fires the event with false.
            default:
                ratingBlockViewHolder.fireEvent(new RatingBlockClickEvent(false));
                return;
        }
    }
}
