/*
 * Screen event carrying a tapped card's id in paAccountId; the no-argument constructor leaves it
 * at 0 until it is set.
 */
package ru.valvonex.client.screensimpl.paymentmethodlist.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class BankCardClickEvent extends ScreenEvent {

    @Value
    public long paAccountId;

    public BankCardClickEvent() {
    }

    public BankCardClickEvent(long paAccountId) {
        this.paAccountId = paAccountId;
    }
}
