package ru.valvonex.models.screen.initdata;

/**
 * BankCardInitData as its object map (ru.valvonex.processor.BankCardInitDataObjectMap) reads and writes it.
 */
public class BankCardInitData extends ScreenInitData {
    public long psAccountId;
}
