/*
 * Carries a subscription id and a pincode type as a screen's start data.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.PincodeType;

/**
 * SubscriptionManagementInitData as its object map (ru.valvonex.processor.SubscriptionManagementInitDataObjectMap) reads and writes it.
 */
public class SubscriptionManagementInitData extends ScreenInitData {
    public PincodeType pincodeType;
    public int subscriptionId;

    /**
     * Leaves subscriptionId at 0 and pincodeType null until the fields are set one by one.
     */
    public SubscriptionManagementInitData() {
    }

    public SubscriptionManagementInitData(int subscriptionId, PincodeType pincodeType) {
        this.subscriptionId = subscriptionId;
        this.pincodeType = pincodeType;
    }
}
