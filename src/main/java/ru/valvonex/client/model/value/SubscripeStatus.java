/*
 * Holds a subscription's state as read from JSON through `@Value` keys: status text, cancel and
 * external flags, and the offered payment systems. `isContainAndroidMethod` checks whether any
 * offered system uses the "android" method.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.Balance;

public class SubscripeStatus extends GrandValue {

    public static final String STATUS = "status";
    public static final String POSSIBLE_PAYMENT_SYSTEM = "possible_payment_systems";
    public static final String CANCELABLE = "cancelable";
    public static final String EXTERNAL = "external";
    public static final String STATUS_DISABLED = "disabled";
    public static final String STATUS_ENABLED = "enabled";

    @Value(key = STATUS)
    public String status = STATUS_DISABLED;
    @Value(key = POSSIBLE_PAYMENT_SYSTEM)
    public PaymentSystem[] paymentSystems;
    @Value(key = CANCELABLE)
    public boolean cancelable;
    @Value(key = EXTERNAL)
    public boolean external;
    public Balance balance;

    /**
     * False for a null or empty array; otherwise it stops at the first system whose method is
     * "android".
     */
    public boolean isContainAndroidMethod() {
        if (paymentSystems == null || paymentSystems.length == 0)
            return false;
        boolean contain = false;
        for (int i=0; i < paymentSystems.length; i++) {
            if (paymentSystems[i].method.equals("android")) {
                contain = true;
                break;
            }
        }
        return contain;
    }
}
