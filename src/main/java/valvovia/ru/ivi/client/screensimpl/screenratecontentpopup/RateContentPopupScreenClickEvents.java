/*
 * Turns clicks on the rate popup's views into screen events; one listener class serves two
 * buttons, and the classId given at construction fixes which event every later click fires.
 */
package valvovia.ru.ivi.client.screensimpl.screenratecontentpopup;

import android.view.View;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreen;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.RateContentClickEvent;

/**
 * Click listener for the rate popup. classId 0 fires a toolbar back click, and any other value
 * fires a rate content click.
 */
public final class RateContentPopupScreenClickEvents implements View.OnClickListener {
    public final int classId;
    public final RateContentPopupScreen screen;

    public RateContentPopupScreenClickEvents(RateContentPopupScreen screen, int classId) {
        this.classId = classId;
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each click builds a fresh event object and passes it to the screen's fireEvent.
        switch (this.classId) {
            case 0:
                BaseScreen baseScreen = this.screen;
                baseScreen.fireEvent(new ToolBarBackClickEvent());
                return;
            // Every id other than 0 lands here, so another button needs its own case above this
            // one.
            default:
                BaseScreen baseScreen2 = this.screen;
                baseScreen2.fireEvent(new RateContentClickEvent());
                return;
        }
    }
}
