/*
 * Forwards long clicks on the content screen's collection items as CollectionItemLongClickEvent.
 * The item position and its view properties are passed through unchanged.
 */
package ru.valvonex.client.screensimpl.content;

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent;
import ru.valvonex.client.screens.RecyclerLongClickListener;
import ru.valvonex.models.ViewProperties;

public final class ContentScreenLongClickListener implements RecyclerLongClickListener.LongClickListener {
    public final ContentScreen screen;

    @Override
    public final void onLongClick(int position, ViewProperties viewProperties) {
        // The event goes through the screen's fireEvent, just as the other listeners in this
        // package send their events.
        screen.fireEvent(new CollectionItemLongClickEvent(position, viewProperties));
    }

    @Override
    public final void onContextClick(int position, ViewProperties viewProperties) {
        // A context click does nothing here, as in the other lists.
    }

    public ContentScreenLongClickListener(ContentScreen screen) {
        this.screen = screen;
    }
}
