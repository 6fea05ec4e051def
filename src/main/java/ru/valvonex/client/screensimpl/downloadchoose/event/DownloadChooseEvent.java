/*
 * Screen event that carries one row position, set by its constructor into a @Value field.
 */
package ru.valvonex.client.screensimpl.downloadchoose.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class DownloadChooseEvent extends ScreenEvent{

    @Value
    public int position;

    public DownloadChooseEvent(int p) {
        position = p;
    }
}
