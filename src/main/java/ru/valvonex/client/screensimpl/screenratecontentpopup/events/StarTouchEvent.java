/*
 * A screen event that carries the touched star value, which the constructor stores in a @Value
 * field.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class StarTouchEvent extends ScreenEvent {
    @Value
    public int star;

    public StarTouchEvent(int st) {
        star = st;
    }
}
