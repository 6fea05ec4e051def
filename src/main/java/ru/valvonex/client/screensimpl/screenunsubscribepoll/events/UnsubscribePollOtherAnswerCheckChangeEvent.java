/*
 * Event reporting that the other-answer option was checked or unchecked, with the new state in
 * isChecked and no position.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class UnsubscribePollOtherAnswerCheckChangeEvent extends ScreenEvent {
    @Value
    public boolean isChecked;

    public UnsubscribePollOtherAnswerCheckChangeEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
