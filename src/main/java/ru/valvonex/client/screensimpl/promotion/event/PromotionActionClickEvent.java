/*
 * Click event that carries the clicked Action and its ActionParams as @Value fields. The
 * no-argument constructor leaves both fields null, and the other constructor sets them.
 */
package ru.valvonex.client.screensimpl.promotion.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.processor.Value;

public final class PromotionActionClickEvent extends ScreenEvent {
    @Value
    public Action action;
    @Value
    public ActionParams actionParams;

    public PromotionActionClickEvent() {

    }

    public PromotionActionClickEvent(Action action, ActionParams actionParams) {
        this.action = action;
        this.actionParams = actionParams;
    }
}
