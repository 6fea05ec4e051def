package ru.valvonex.billing;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;

/**
 * Интерфейс обработки покупки.
 */
public interface OnPurchasedListener {

    /**
     * Вызывается в случае, если покупка произведена на стороне клиента.
     *
     * @param appVersion - код версии приложения для mapi-запросов
     * @param purchaseItem - покупка
     */
    void onPurchased(int                   appVersion,
                     VersionInfo           versionInfo,
                     final IPurchaseItem   purchaseItem,
                     boolean               googleBillingSuccess,
                     BillingPurchase       billingPurchase);

    /**
     * Вызывается в случае, если покупка не была произведена или впоследствии отменена на стороне сервера.
     *
     * @param appVersion - код версии приложения для mapi-запросов
     * @param versionInfo - информация для вызова mapi метода
     * @param purchaseItem - покупка
     * @param purchaseError - ошибка покупки
     */
    void onPurchaseFailed(final int                       appVersion,
                          final VersionInfo               versionInfo,
                          final IPurchaseItem             purchaseItem,
                          final PurchaseError             purchaseError);
}
