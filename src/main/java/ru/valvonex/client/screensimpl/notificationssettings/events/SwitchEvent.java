/*
 * Event that says which channel toggle was tapped and the list position of its row.
 */
package ru.valvonex.client.screensimpl.notificationssettings.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class SwitchEvent extends ScreenEvent {
    @Value
    public int position;
    @Value
    public int channel;
    /**
     * Arguments come channel first, then position, the reverse of the field order.
     */
    public SwitchEvent(int channel, int position) {
        this.channel = channel;
        this.position = position;
    }
}
