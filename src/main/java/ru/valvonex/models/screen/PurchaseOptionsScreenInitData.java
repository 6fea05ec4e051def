/*
 * Screen input naming the item whose purchase options are shown: whether it is content or a
 * season, its id and its title.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class PurchaseOptionsScreenInitData extends ScreenInitData {
    public enum ItemType {
        CONTENT, SEASON
    }
    @Value
    public ItemType itemType;
    @Value
    public int itemId;
    @Value
    public String itemTitle;
}
