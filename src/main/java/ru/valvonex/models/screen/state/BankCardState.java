package ru.valvonex.models.screen.state;

import ru.valvonex.models.billing.PsType;

/**
 * BankCardState as its object map (ru.valvonex.processor.BankCardStateObjectMap) reads and writes it.
 */
public class BankCardState extends ScreenState {
    public String bank;
    public String cardNumber;
    public String expiryDate;
    public long id;
    public PsType psType;
    /** The card's payment system (its logo) and whether the card is about to expire. */
    public String cardSystem;
    public boolean expiring;

    public BankCardState() {
    }

    /** bank: the card's display name; cardNumber: the account title (the masked number). */
    public BankCardState(long id, String bank, String cardNumber, String expiryDate, PsType psType) {
        this.id = id;
        this.bank = bank;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.psType = psType;
    }
}
