package ru.valvonex.client.screensimpl.content;

import android.view.View;

import java.util.Objects;

import ru.valvonex.client.screensimpl.content.event.OpenTrailerClickEvent;
import ru.valvonex.client.screensimpl.content.event.WatchLaterClickEvent;

/**
 * One click listener serves two buttons. The classId given at construction decides which event
 * this instance fires.
 */
public final class ContentScreenPlainEventClickListener implements View.OnClickListener {
    public final int classId;
    public final ContentScreen screen;

    public ContentScreenPlainEventClickListener(ContentScreen contentScreen, int i) {
        this.classId = i;
        this.screen = contentScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 fires OpenTrailerClickEvent. Any other id falls to the default branch and fires
        // WatchLaterClickEvent.
        switch (this.classId) {
            case 0:
                ContentScreen contentScreen = this.screen;
                // Throws NullPointerException if screen is null, before any event is built.
                Objects.requireNonNull(contentScreen);
                contentScreen.fireEvent(new OpenTrailerClickEvent());
                return;
            default:
                ContentScreen screen = this.screen;
                Objects.requireNonNull(screen);
                screen.fireEvent(new WatchLaterClickEvent());
                return;
        }
    }
}
