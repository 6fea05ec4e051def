package ru.valvonex.models.user;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;

/**
 * What the billing checks (BillingUtils) ask of the user's subscription.
 */
public interface SubscriptionProvider {

    ProductOptions getSubscriptionOptions();

    boolean hasSubscriptionPaymentOptions(PsMethod[] restrictedPurchaseOptionStatuses);

    boolean hasActiveSubscription();
}
