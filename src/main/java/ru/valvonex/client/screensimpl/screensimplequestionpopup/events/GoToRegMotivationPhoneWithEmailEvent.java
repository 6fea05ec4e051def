package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

import ru.valvonex.processor.Value;

/**
 * Событие для перехода на экран мотивации регистрации по телефону и email.
 */
public class GoToRegMotivationPhoneWithEmailEvent {

    /**
     * Untyped payload; its receiver decides the actual type.
     */
    @Value
    public Object data;

    public GoToRegMotivationPhoneWithEmailEvent(Object data) {
        this.data = data;
    }
}
