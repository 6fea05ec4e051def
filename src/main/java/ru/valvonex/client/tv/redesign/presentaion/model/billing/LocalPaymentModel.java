/*
 * Mutable view model for one payment choice: its kind, display resources and texts, saved-card
 * details, and the payment and purchase options behind it. Fields are set directly after
 * construction. Equality and hash cover every field except the two option objects, so two models
 * that show the same thing but point to different options are equal.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.billing;

import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;

public class LocalPaymentModel {

    public LocalPaymentType mLocalPaymentType;

    /**
     * Icon, picture and caption color are plain ints compared by value.
     */
    public int mIcon;
    public int mPicture;
    public int mCaptionColor;

    public String mTitle;
    public String mCaption;

    public String mBank;
    public String mCardNumber;
    public String mExpiryDate;
    public String mCardSystem;

    /**
     * Neither option object takes part in equals or hashCode.
     */
    public PaymentOption mPaymentOption;
    public PurchaseOption mPurchaseOption;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalPaymentModel that = (LocalPaymentModel) o;

        if (mIcon != that.mIcon) return false;
        if (mPicture != that.mPicture) return false;
        if (mCaptionColor != that.mCaptionColor) return false;
        // Enum constants are singletons, so comparing them by reference is enough.
        if (mLocalPaymentType != that.mLocalPaymentType) return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mCaption != null ? !mCaption.equals(that.mCaption) : that.mCaption != null) return false;
        if (mBank != null ? !mBank.equals(that.mBank) : that.mBank != null) return false;
        if (mCardNumber != null ? !mCardNumber.equals(that.mCardNumber) : that.mCardNumber != null) return false;
        if (mExpiryDate != null ? !mExpiryDate.equals(that.mExpiryDate) : that.mExpiryDate != null) return false;
        return mCardSystem != null ? mCardSystem.equals(that.mCardSystem) : that.mCardSystem == null;

    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31, in the same order equals checks them. A null
        // type or string adds 0, so a model left at all defaults hashes to 0.
        int result = mLocalPaymentType != null ? mLocalPaymentType.hashCode() : 0;
        result = 31 * result + mIcon;
        result = 31 * result + mPicture;
        result = 31 * result + mCaptionColor;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mCaption != null ? mCaption.hashCode() : 0);
        result = 31 * result + (mBank != null ? mBank.hashCode() : 0);
        result = 31 * result + (mCardNumber != null ? mCardNumber.hashCode() : 0);
        result = 31 * result + (mExpiryDate != null ? mExpiryDate.hashCode() : 0);
        result = 31 * result + (mCardSystem != null ? mCardSystem.hashCode() : 0);
        return result;
    }
}
