/*
 * Screen event that records which account button was clicked: a type, either MIDDLE or BOTTOM,
 * plus an int position, with both fields marked @Value.
 */
package ru.valvonex.client.screensimpl.screenaccount.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class AccountButtonClickEvent extends ScreenEvent {

    @Value
    public Type type;
    @Value
    public int position;

    @SuppressWarnings("unused")
    public AccountButtonClickEvent() {
    }

    public AccountButtonClickEvent(Type type, int position) {
        this.type = type;
        this.position = position;
    }

    public enum Type {
        MIDDLE,
        BOTTOM
    }
}
