package ru.valvonex.models.billing;

import java.util.List;
import java.util.Map;

import ru.valvonex.models.content.ContentPaidType;

/**
 * Something the user can buy, as the purchase flows, groot statistics and payment screens see it;
 * PurchaseOption is one.
 */
public interface IPurchaseItem {

    int getContentId();

    ObjectType getObjectType();

    ContentPaidType getPaidType();

    Quality getQuality();

    String getProductId();

    /** The price to show, from the price ranges. */
    String getReadablePrice();

    /** The currency of the price. */
    String getCurrency();

    boolean isSubscription();

    boolean isTemporal();

    boolean isTrial();

    boolean isPreorder();

    int getRenewalInitialPeriodInDay();

    int getRenewalInitialPeriodInMonth();

    PaymentOption getPaymentOption(PsMethod psMethod);

    /** Options of that method the user already has an account for. */
    List<PaymentOption> getActivePaymentOptions(PsMethod psMethod);

    boolean hasActivePaymentOptions(PsMethod psMethod);

    Map getCustomParams();

    void setPurchase(BillingPurchase purchase);

    /** The developer payload of a store purchase: app version, user, content and product. */
    String generatePayload(int appVersion, long userId);
}
