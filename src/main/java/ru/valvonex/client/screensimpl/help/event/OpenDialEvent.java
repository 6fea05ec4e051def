/*
 * Holds a phone number as an event payload, set once at construction.
 */
package ru.valvonex.client.screensimpl.help.event;

import ru.valvonex.processor.Value;

public class OpenDialEvent {
    @Value
    public String phone;

    public OpenDialEvent(String phone) {
        this.phone = phone;
    }
}
