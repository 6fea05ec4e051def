/*
 * Screen event the language adapter fires when a row's toggle changes, carrying that row's
 * position.
 */
package ru.valvonex.client.screensimpl.downloadchoose.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class LangPickEventEvent extends ScreenEvent {

    @Value
    public int position;

    public LangPickEventEvent(int p) {
        position = p;
    }
}
