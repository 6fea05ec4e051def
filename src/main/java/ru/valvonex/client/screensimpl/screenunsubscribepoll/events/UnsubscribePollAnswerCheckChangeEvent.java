/*
 * Carries one answer's check change: position is the row's adapter position as read by
 * UnsubscribePollItemHolder, and isChecked is the new state.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class UnsubscribePollAnswerCheckChangeEvent extends ScreenEvent {
    @Value
    public int position;

    @Value
    public boolean isChecked;

    public UnsubscribePollAnswerCheckChangeEvent(int position, boolean isChecked) {
        this.position = position;
        this.isChecked = isChecked;
    }
}
