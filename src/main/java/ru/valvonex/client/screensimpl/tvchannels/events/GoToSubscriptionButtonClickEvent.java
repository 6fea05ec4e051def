package ru.valvonex.client.screensimpl.tvchannels.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;

/**
 * Переход к покупке подписки с тв каналов
 */

public class GoToSubscriptionButtonClickEvent extends ScreenEvent {
    /**
     * Payment data for the purchase flow; null unless the sender sets it.
     */
    public SubscriptionPaymentData mSubscriptionPaymentData;
}
