/*
 * Immutable value carrying what a card template needs. That is the bridge's template type, the
 * price and currency as strings, and two flags: whether it is a trial and whether the card is
 * being changed.
 */
package ru.valvonex.client.tv.presentation.model;

import ru.valvonex.billing.CardTemplateJavascriptBridge;

public final class LocalCardTemplateModel {
    public final CardTemplateJavascriptBridge.TemplateType mPaymentType;
    public final String mPrice;
    public final String mCurrency;
    public final boolean mIsTrial;
    public final boolean mIsChangeCard;

    public LocalCardTemplateModel(CardTemplateJavascriptBridge.TemplateType paymentType, String price, String currency, boolean isTrial, boolean isChangeCard) {
        mPaymentType = paymentType;
        mPrice = price;
        mCurrency = currency;
        mIsTrial = isTrial;
        mIsChangeCard = isChangeCard;
    }
}
