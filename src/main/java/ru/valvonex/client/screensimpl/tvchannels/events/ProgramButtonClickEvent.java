/*
 * Screen event carrying a program title string, which is given through its only constructor.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ProgramButtonClickEvent extends ScreenEvent {
    @ru.valvonex.processor.Value
    public String title;

    public ProgramButtonClickEvent(String title) {
        this.title = title;
    }
}
