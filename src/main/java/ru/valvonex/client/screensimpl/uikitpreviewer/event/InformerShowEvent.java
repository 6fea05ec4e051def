/*
 * Screen event that carries an int informer type, set at construction and exposed through a
 * @Value-annotated field.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.event;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class InformerShowEvent extends ScreenEvent {

    @Value
    public int type;

    public InformerShowEvent(int type) {
        this.type = type;
    }
}
