package ru.valvonex.models.screen.state;

/**
 * PurchasesScreenState as its object map (ru.valvonex.processor.PurchasesScreenStateObjectMap) reads and writes it.
 */
public class PurchasesScreenState extends ScreenState {
    public boolean isLastPageLoaded;
    public PurchaseItemState[] purchases;
}
