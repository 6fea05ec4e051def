package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * Same shape as BillingPurchase minus redirect_url. bonus_status stays a raw string here, so it
 * never goes through enum parsing.
 */
public class DownsalePurchase extends BaseValue {

    /**
     * Статус покупки.
     */
    @Value(jsonKey = "status")
    public Status status;

    /**
     * Уникальный идентификатор покупки в биллинге.
     */
    @Value(jsonKey = "purchase_id")
    public long purchase_id;

    /**
     * Уникальный идентификатор возврата средств в биллинге.
     */
    @Value(jsonKey = "credit_id")
    public long credit_id;

    /**
     * Статус подключения бонусов.
     */
    @Value(jsonKey = "bonus_status")
    public String bonus_status;
}
