/*
 * Click listener that turns a tap into one of three events fired on the PopupCommunicationsScreen
 * it was given. The kind of event is fixed at construction by classId, so one listener object
 * handles exactly one button's role.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications;

import android.view.View;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.screenpopupcommunications.events.PopupCommunicationOtherButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupcommunications.events.PopupCommunicationPrimaryButtonClickEvent;

public final class PopupCommunicationsButtonClickListener implements View.OnClickListener {
    /**
     * Chooses which event onClick fires; 0 and 1 have their own cases, and every other value, such
     * as 2 or -1, falls into the default.
     */
    public final int classId;
    public final PopupCommunicationsScreen screen;

    public PopupCommunicationsButtonClickListener(PopupCommunicationsScreen screen, int classId) {
        this.classId = classId;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        // The screen is read as a BaseScreen because fireEvent is called through that type; the
        // view passed in is never looked at.
        BaseScreen baseScreen = this.screen;
        // 0 - close button, 1 - primary button, otherwise - other button
        switch (i) {
            case 0:
                baseScreen.fireEvent(new ToolBarBackClickEvent());
                return;
            case 1:
                baseScreen.fireEvent(new PopupCommunicationPrimaryButtonClickEvent());
                return;
            default:
                baseScreen.fireEvent(new PopupCommunicationOtherButtonClickEvent());
                return;
        }
    }
}
