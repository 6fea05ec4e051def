/*
 * Describes one purchases tab: its id and title, its shown purchase items and their count, and a
 * separate hidden item set with its own count.
 */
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

    public PurchasesTabState() {
    }

    /**
     * The counts are passed apart from the arrays, so nothing here ties them to the arrays'
     * lengths. isActive and pageId stay false and 0 until they are set afterwards.
     */
    public PurchasesTabState(int id, String title, PurchaseItemState[] purchaseItemStates, int purchasesItemCount,
                             PurchaseItemState[] hiddenPurchasesItemStates, int hiddenPurchasesItemCount) {
        this.id = id;
        this.title = title;
        this.purchaseItemStates = purchaseItemStates;
        this.purchasesItemCount = purchasesItemCount;
        this.hiddenPurchasesItemStates = hiddenPurchasesItemStates;
        this.hiddenPurchasesItemCount = hiddenPurchasesItemCount;
    }
}
