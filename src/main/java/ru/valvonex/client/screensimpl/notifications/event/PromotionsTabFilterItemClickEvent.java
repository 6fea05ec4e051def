/*
 * Event fired by PromotionFilterItemHolder when a filter item is tapped; it carries the item's id,
 * not its list position.
 */
package ru.valvonex.client.screensimpl.notifications.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/** Событие нажатия на итем в фильтре */
public final class PromotionsTabFilterItemClickEvent extends ScreenEvent {

    public int promotionCategoryId;

    public PromotionsTabFilterItemClickEvent(int promotionCategoryId) {
        this.promotionCategoryId = promotionCategoryId;
    }
}
