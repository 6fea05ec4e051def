package ru.valvonex.client.screensimpl.content;

import android.view.View;

import java.util.Objects;

import ru.valvonex.client.screensimpl.content.event.OpenTrailerClickEvent;
import ru.valvonex.client.screensimpl.content.event.WatchLaterClickEvent;

/**
 * One click listener serves two buttons. The $r8$classId given at construction decides which event
 * this instance fires.
 */
public final /* synthetic */ class ContentScreen$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ContentScreen f$0;

    public /* synthetic */ ContentScreen$$ExternalSyntheticLambda0(ContentScreen contentScreen, int i) {
        this.$r8$classId = i;
        this.f$0 = contentScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 fires OpenTrailerClickEvent. Any other id falls to the default branch and fires
        // WatchLaterClickEvent.
        switch (this.$r8$classId) {
            case 0:
                ContentScreen contentScreen = this.f$0;
                // Throws NullPointerException if f$0 is null, before any event is built.
                Objects.requireNonNull(contentScreen);
                contentScreen.fireEvent(new OpenTrailerClickEvent());
                return;
            default:
                ContentScreen screen = this.f$0;
                Objects.requireNonNull(screen);
                screen.fireEvent(new WatchLaterClickEvent());
                return;
        }
    }
}
