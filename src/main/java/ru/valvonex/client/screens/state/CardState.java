/*
 * Immutable description of a payment card as shown on screen: id, bank, number, formatted expiry
 * date, expiry flags and card system.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.processor.Value;

public final class CardState extends ScreenState {
    @Value public final long id;
    @Value public final String bank;
    @Value public final String cardNumber;
    @Value public final String expiryDate;
    @Value public final boolean expiring;
    @Value public final boolean expired;
    @Value public final String cardSystem;

    public CardState(final long id, final String bank, final String cardNumber, final String expiryDate, final boolean expiring, final boolean expired, final String cardSystem) {
        this.id = id;
        this.bank = bank;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.expiring = expiring;
        this.expired = expired;
        this.cardSystem = cardSystem;
    }

    /**
     * True when either flag is set, so a card flagged expiring but not yet expired also counts.
     */
    public final boolean isExpiringOrExpired() {
        return expiring || expired;
    }
}
