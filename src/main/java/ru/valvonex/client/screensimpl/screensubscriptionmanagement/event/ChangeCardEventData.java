package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event;

import ru.valvonex.models.billing.PaymentOption;

/**
 * Input for the change-card route: the subscription whose card is bound or changed.
 */
public class ChangeCardEventData {

    public PaymentOption cardPaymentOption;
    /**
     * The card button's title, as the click analytics report it.
     */
    public String title;
    /** The managed subscription, whose payment method the card screen changes. */
    public int subscriptionId = -1;
    /** Binding a first card rather than changing the bound one. */
    public boolean isBind;
}
