/*
 * Carries what a subscription payment screen starts with: the subscription and content ids, the
 * object type, the purchase option and several flags.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PurchaseOption;

/**
 * SubscriptionPaymentData as its object map (ru.valvonex.processor.SubscriptionPaymentDataObjectMap) reads and writes it.
 */
public class SubscriptionPaymentData extends ScreenInitData {
    public int contentId;
    public boolean isAffiliate;
    public boolean isBundle;
    public boolean isGupCloseNeeded;
    public boolean isUserAction;
    public ObjectType objectType;
    public PurchaseOption purchaseOption;
    public int subscriptionId;

    /**
     * Every field starts at its default: zero, false or null.
     */
    public SubscriptionPaymentData() {
    }

    /**
     * Sets six of the eight fields; isGupCloseNeeded and isUserAction stay false unless they are
     * assigned afterwards.
     */
    public SubscriptionPaymentData(int subscriptionId, int contentId, ObjectType objectType, boolean isBundle,
                                   boolean isAffiliate, PurchaseOption purchaseOption) {
        this.subscriptionId = subscriptionId;
        this.contentId = contentId;
        this.objectType = objectType;
        this.isBundle = isBundle;
        this.isAffiliate = isAffiliate;
        this.purchaseOption = purchaseOption;
    }
}
