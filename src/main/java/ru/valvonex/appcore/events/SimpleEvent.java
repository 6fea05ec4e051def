/*
 * Event with only a type code; its data is always null.
 */
package ru.valvonex.appcore.events;

public class SimpleEvent extends SimpleDataEvent<Object> {
    public SimpleEvent(int eventType) {
        super(eventType, null);
    }
}
