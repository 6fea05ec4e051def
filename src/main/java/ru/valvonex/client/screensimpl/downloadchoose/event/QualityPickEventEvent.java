/*
 * Screen event the quality adapter fires on any toggle change, holding the position of that row.
 */
package ru.valvonex.client.screensimpl.downloadchoose.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class QualityPickEventEvent extends ScreenEvent {

    @Value
    public int  position;

    public QualityPickEventEvent(int p) {
        position = p;
    }
}
