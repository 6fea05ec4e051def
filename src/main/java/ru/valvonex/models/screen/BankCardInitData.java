/*
 * Screen input describing one bank card: its id, number, card system, expiry date and bank, plus
 * flags for expired, expiring and use for a subscription.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class BankCardInitData extends ScreenInitData {
    @Value
    public long id;
    @Value
    public String cardNumber;
    @Value
    public String cardSystem;
    @Value
    public String expiryDate;
    @Value
    public String bank;
    @Value
    public boolean expired;
    @Value
    public boolean expiring;
    @Value
    public boolean isUsedForSubscription;
}
