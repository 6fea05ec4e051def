package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.NavigationContext;

/**
 * PurchaseOptionsScreenInitData as its object map (ru.valvonex.processor.PurchaseOptionsScreenInitDataObjectMap) reads and writes it.
 */
public class PurchaseOptionsScreenInitData extends ScreenInitData {
    public int itemId;
    public String itemTitle;
    public PurchaseOptionsScreenInitData.ItemType itemType;
    public NavigationContext navigationContext;
    public boolean onlyDownloadable;
    /** Buying a TVOD option starts the player right after. */
    public boolean startsTvod;
    /** What to run once the purchase is done (not serialised). */
    public transient ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction afterPurchasePostAction;

    /** What the purchase options are for. */
    public enum ItemType {
        CONTENT,
        SEASON
    }
}
