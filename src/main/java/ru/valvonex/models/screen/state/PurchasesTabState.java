package ru.valvonex.models.screen.state;

/**
 * PurchasesTabState as its object map (ru.valvonex.processor.PurchasesTabStateObjectMap) reads and writes it.
 */
public class PurchasesTabState extends ScreenState {
    public int hiddenPurchasesItemCount;
    public PurchaseItemState[] hiddenPurchasesItemStates;
    public int id;
    public boolean isActive;
    public int pageId;
    public PurchaseItemState[] purchaseItemStates;
    public int purchasesItemCount;
    public String title;
}
