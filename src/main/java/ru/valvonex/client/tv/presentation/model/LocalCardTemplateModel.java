package ru.valvonex.client.tv.presentation.model;

/**
 * Immutable payment-card template values. Price and currency are kept as the strings given and are
 * never parsed here.
 */
public final class LocalCardTemplateModel {
    public final int mPaymentType;
    public final String mPrice;
    public final String mCurrency;
    public final boolean mIsTrial;
    public final boolean mIsChangeCard;

    public LocalCardTemplateModel(int paymentType, String price, String currency, boolean isTrial, boolean isChangeCard) {
        mPaymentType = paymentType;
        mPrice = price;
        mCurrency = currency;
        mIsTrial = isTrial;
        mIsChangeCard = isChangeCard;
    }
}
