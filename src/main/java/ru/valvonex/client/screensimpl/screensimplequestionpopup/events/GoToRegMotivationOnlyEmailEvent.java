package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

import ru.valvonex.processor.Value;

/**
 * Событие для перехода на экран мотивации регистрации только по email.
 */
public class GoToRegMotivationOnlyEmailEvent {

    /**
     * Untyped payload; receivers cast it to what they expect.
     */
    @Value
    public Object data;

    public GoToRegMotivationOnlyEmailEvent(Object data) {
        this.data = data;
    }
}
