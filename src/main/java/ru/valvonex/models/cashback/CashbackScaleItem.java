/*
 * One step of a cashback scale read from JSON: a subscription period, the percent for it, and a
 * message.
 */
package ru.valvonex.models.cashback;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public class CashbackScaleItem extends BaseValue {

    @Value(jsonKey = "subscription_period")
    public int subscriptionPeriod;

    @Value(jsonKey = "percent")
    public int percent;

    @Value(jsonKey = "message")
    public String message;

}
