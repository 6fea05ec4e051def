/*
 * Mutable holder for what a subscription screen shows: icon and colour ints, texts, the linked
 * card, and flags that switch single buttons and card rows on or off. Callers set and read the
 * fields directly.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.subscription;

import ru.valvonex.models.user.CreditCard;

public final class LocalSubscriptionModel {
    public int mIcon;
    public int mDescriptionColor;
    public String mTitle;
    public String mDescription;
    public String mPaymentTitle;
    public CreditCard mCreditCard;

    public boolean mIsNeedShowBindCard;
    public boolean mIsNeedShowNoCard;
    public boolean mIsNeedShowChangeCard;
    public boolean mIsNeedToShowBankCard;
    public boolean mIsNeedShowInfoButton;
    public boolean isNeedShowRenewButton;
    public boolean isNeedShowDisableButton;

}
