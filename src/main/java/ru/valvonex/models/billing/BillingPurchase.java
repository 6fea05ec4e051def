package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * Result of a purchase request. Unlike DownsalePurchase, bonus_status is parsed into the
 * BonusStatus enum rather than kept as a raw string.
 */
public final class BillingPurchase extends BaseValue {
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
    public BonusStatus bonus_status;

    /**
     * Для покупки, требующей перехода на сайт партнера для ее завершения покупки.
     * Адрес страницы партнера.
     */
    @Value(jsonKey = "redirect_url")
    public String redirect_url;

    /** A null status counts as not successful. */
    public boolean isSuccessful() {
        return status != null && status.isSuccessful();
    }
}
