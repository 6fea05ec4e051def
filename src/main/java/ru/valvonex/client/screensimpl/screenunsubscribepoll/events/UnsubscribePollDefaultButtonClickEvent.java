/*
 * Event carrying the other-answer text when the default button is clicked; the constructor stores
 * the value as given, including null.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class UnsubscribePollDefaultButtonClickEvent extends ScreenEvent {
    @Value
    public String otherAnswerText;

    public UnsubscribePollDefaultButtonClickEvent(String otherAnswerText) {
        this.otherAnswerText = otherAnswerText;
    }
}
