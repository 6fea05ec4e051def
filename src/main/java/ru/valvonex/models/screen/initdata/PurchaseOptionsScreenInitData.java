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

    /** What the purchase options are for. */
    public enum ItemType {
        CONTENT,
        SEASON
    }
}
