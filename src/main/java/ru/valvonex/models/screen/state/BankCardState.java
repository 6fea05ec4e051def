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
}
