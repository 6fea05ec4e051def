/*
 * Subscription state parsed into @Value-keyed fields, with isEnabled as the one check on the
 * status string.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.Balance;

public class SubscribeStatus extends GrandValue {


    public static final String STATUS_DISABLED = "disabled";

    public static final String STATUS_ENABLED = "enabled";

    /**
     *  издатель - сторонний издатель приложения или нет
     */
    @Value(key = EXTERNAL)
    public boolean external;

    /**
     *  возможные платежные системы для издателя
     */
    @Value(key = POSSIBLE_PAYMENT_SYSTEM)
    public PaymentSystem[] paymentSystems;

    /**
     *  статус подписки
     */
    @Value(key = STATUS)
    public String status = STATUS_DISABLED;

    /**
     * возможно ли отключить подписку
     */
    @Value(key = CANCELABLE)
    public boolean cancelable;


    /**
     * These are referenced by the annotations above; as compile-time constants they can be
     * declared after that use.
     */
    public static final String EXTERNAL = "external";
    public static final String POSSIBLE_PAYMENT_SYSTEM = "possible_payment_systems";
    public static final String STATUS = "status";
    public static final String CANCELABLE = "cancelable";

    public Balance balance;

    /**
     * True only for exactly enabled; a null status or any other string, including the default
     * disabled, gives false.
     */
    public boolean isEnabled() {
        return status!=null && status.equals(STATUS_ENABLED);
    }
}
