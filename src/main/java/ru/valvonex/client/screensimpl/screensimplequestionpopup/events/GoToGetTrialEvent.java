package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.processor.Value;

/**
 * Событие для перехода на экран для оформления пробной подписки.
 */
public class GoToGetTrialEvent {
    /**
     * The option passed in as trialPromo, stored as given.
     */
    @Value
    public PurchaseOption trialPurchaseOption;

    public GoToGetTrialEvent(PurchaseOption trialPromo) {
        this.trialPurchaseOption = trialPromo;
    }
}
