/*
 * Holds a payment card's display details and two expiry flags.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class CardState extends ScreenState {

    @Value
    public long id;
    @Value
    public String cardNumber;
    @Value
    public String bank;
    @Value
    public String cardSystem;
    @Value
    public String expiryDate;
    @Value
    public boolean expiring;
    @Value
    public boolean expired;

    /**
     * True when either flag is set; for example, expiring=false and expired=true gives true, while
     * both false gives false.
     */
    public final boolean isExpiringOrExpired() {
        return expiring || expired;
    }
}
