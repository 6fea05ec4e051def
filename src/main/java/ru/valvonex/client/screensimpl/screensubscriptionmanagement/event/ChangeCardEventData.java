package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event;

import ru.valvonex.models.billing.PaymentOption;

/**
 * Input for the change-card route, which reads cardPaymentOption, so it must be non-null.
 */
public class ChangeCardEventData {

    public PaymentOption cardPaymentOption;
    /**
     * Passed unchanged as the title of whichever card screen opens.
     */
    public String title;
}
