package ru.valvonex.framework.model;

import ru.valvonex.framework.billing.ObjectType;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.CustomParams;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.content.ContentPaidType;

/**
 * An item that can be bought: its price, content id, quality, purchase type and the payload sent
 * with a purchase.
 */
public interface IPurchaseItem {
    /**
     * @return локализованное название покупки
     */
    String getName();

    /**
     * Получение цены покупки
     * @return цена покупки
     */
    int getPrice();

    /**
     * Получения покупочной информации.
     * @param purchase покупочная информация
     */
    void setPurchase(BillingPurchase purchase);

    /**
     * Генерация payload для покупки
     * @return payload
     */
    String generatePayload(int contentId, int priceCode);

    /**
     * Получение типа покупаемого объекта
     * @return тип покупаемого объекта
     */
    ObjectType getObjectType();

    /**
     * Price for one payment method; getPrice() takes no method.
     */
    int getPriceForPsMethod(PsMethod method);

    int getContentId();

    ContentPaidType getPaidType();

    String getProductId();

    CustomParams getCustomParams();

    boolean isTrial();

    boolean isPreorder();

    ProductQuality getQuality();

}
