/*
 * Carries the arguments for the notifications and promotions screen. One argument is a promotion
 * category to filter by, or EMPTY_FILTER for no filter. The other is a flag that stays false
 * unless withStartFromPromotions is called.
 */
package ru.valvonex.models.screen.initdata;

public final class NotificationsAndPromotionsScreenInitData extends ScreenInitData {
    /**
     * Sentinel category id meaning no filter. createEmpty stores it, while create stores whatever
     * id it receives, including -1.
     */
    public static final int EMPTY_FILTER = -1;

    public int promotionCategoryId;
    public boolean isStartFromPromotionsNeeded;

    public static NotificationsAndPromotionsScreenInitData create(int promotionCategoryId) {
        final NotificationsAndPromotionsScreenInitData initData = new NotificationsAndPromotionsScreenInitData();
        initData.promotionCategoryId = promotionCategoryId;
        return initData;
    }

    public static NotificationsAndPromotionsScreenInitData createEmpty() {
        final NotificationsAndPromotionsScreenInitData initData = new NotificationsAndPromotionsScreenInitData();
        initData.promotionCategoryId = EMPTY_FILTER;
        return initData;
    }

    public NotificationsAndPromotionsScreenInitData withStartFromPromotions() {
        isStartFromPromotionsNeeded = true;
        return this;
    }
}
