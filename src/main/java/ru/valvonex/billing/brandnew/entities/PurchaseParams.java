/*
 * Mutable input to pay; required option fields depend on the chosen purchaser and the add-card or
 * change-card flags.
 */
package ru.valvonex.billing.brandnew.entities;

import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;

public final class PurchaseParams {
    public PurchaseOption mPurchaseOption;
    public boolean mIsAddCard;
    public boolean mIsChangeCard;
    public PaymentOption mPaymentOption;
    public boolean mIsTitleLinkCard;
}
