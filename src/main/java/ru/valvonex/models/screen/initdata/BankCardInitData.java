package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.billing.PaymentOption;

/**
 * BankCardInitData as its object map (ru.valvonex.processor.BankCardInitDataObjectMap) reads and writes it,
 * with the card it shows; activatePaymentOption, when set, is the option that activates the card.
 */
public class BankCardInitData extends ScreenInitData {
    public long psAccountId;
    public long id;
    public String cardNumber;
    public String cardSystem;
    public String expiryDate;
    public String bank;
    public boolean expired;
    public boolean expiring;
    public boolean isUsedForSubscription;
    public PaymentOption activatePaymentOption;
}
