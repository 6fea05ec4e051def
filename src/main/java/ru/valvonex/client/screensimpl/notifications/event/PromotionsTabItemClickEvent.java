/*
 * Event fired by PromotionHolder when a promotion row is tapped; it carries the bound
 * PromotionItemState itself rather than a position.
 */
package ru.valvonex.client.screensimpl.notifications.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.screen.state.PromotionItemState;

/** Событие нажатия на итем */
public final class PromotionsTabItemClickEvent extends ScreenEvent {

    public PromotionItemState promotion;


    public PromotionsTabItemClickEvent(PromotionItemState promotion) {
        this.promotion = promotion;
    }
}
