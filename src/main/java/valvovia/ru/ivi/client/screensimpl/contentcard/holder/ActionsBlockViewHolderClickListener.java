/*
 * Turns a click on the actions block into one content-card event fired through its
 * ActionsBlockViewHolder. The classId given at construction picks the event: 0 fires share, 1
 * fires download, and anything else fires watch later.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.holder;

import android.view.View;

import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.ShareClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.WatchLaterClickEvent;
import ru.valvonex.client.screensimpl.contentcard.holder.ActionsBlockViewHolder;

public final class ActionsBlockViewHolderClickListener implements View.OnClickListener {
    public final int classId;
    public final ActionsBlockViewHolder holder;

    /**
     * Any value other than 0 or 1, for example 2 or -1, falls to the watch-later event.
     */
    public ActionsBlockViewHolderClickListener(ActionsBlockViewHolder actionsBlockViewHolder, int i) {
        this.classId = i;
        this.holder = actionsBlockViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        ActionsBlockViewHolder actionsBlockViewHolder = this.holder;
        switch (i) {
            case 0:
                actionsBlockViewHolder.fireEvent(ShareClickEvent.INSTANCE);
                return;
            case 1:
                actionsBlockViewHolder.fireEvent(DownloadClickEvent.INSTANCE);
                return;
            default:
                actionsBlockViewHolder.fireEvent(WatchLaterClickEvent.INSTANCE);
                return;
        }
    }
}
