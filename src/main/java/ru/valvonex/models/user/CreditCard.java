/*
 * Display model of a saved payment card. It is built either from explicit values or from a
 * PaymentSystemAccount combined with bank and payment-system details looked up in a BankCatalog.
 * Colours and logo URLs are kept as strings and turned into display values only in the getters,
 * each of which substitutes a fixed default when its string is empty. Identity rests on cardId
 * alone.
 */
package ru.valvonex.models.user;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ru.valvonex.appcore.entity.LegacyTime;
import ru.valvonex.models.BankCatalog;
import ru.valvonex.models.BankInfo;
import ru.valvonex.models.PaymentSystemType;
import ru.valvonex.models.billing.PaymentSystemAccount;

public class CreditCard {

    public long cardId;
    public String cardNumber;
    public long expires;
    public boolean isExpiring;
    public String bankName;
    public String bankKey;
    private String mGradientStartColor;
    private String mGradientEndColor;
    private String mFontColor;
    private String mBacksideColor;
    private String mBankLogoURL;
    private String mPaymentSystemLogoURL;
    private String mPaymentSystemTitle;

    /**
     * Compares the expiry time with the current time in milliseconds. A card whose expiry equals
     * the current time is not yet expired.
     */
    public boolean isExpired() {
        return expires < LegacyTime.currentTimeMillis();
    }

    /**
     * Leaves bankKey and mPaymentSystemTitle null, so getPaymentSystemTitle returns an empty
     * string for cards built this way.
     */
    public CreditCard(long cardId, String cardNumber, long expires, boolean isExpiring, String bankName, String gradientStartColor, String gradientEndColor, String fontColor, String backsideColor, String bankLogoUrl, String paymentSystemLogoUrl) {
        this.cardId = cardId;
        this.cardNumber = cardNumber;
        this.expires = expires;
        this.isExpiring = isExpiring;
        this.bankName = bankName;
        mGradientStartColor = gradientStartColor;
        mGradientEndColor = gradientEndColor;
        mFontColor = fontColor;
        mBacksideColor = backsideColor;
        mBankLogoURL = bankLogoUrl;
        mPaymentSystemLogoURL = paymentSystemLogoUrl;
    }

    public CreditCard(@NonNull PaymentSystemAccount account, BankCatalog bankCatalog) {
        // A null catalog or an unknown bank_key leaves the bank name, colours and logos unset, so
        // the getters fall back to their defaults.
        BankInfo bankInfo = null;
        if (bankCatalog != null) {
            bankInfo = bankCatalog.getBankInfo(account.bank_key);
        }
        this.bankKey = account.bank_key;
        this.cardId = account.id;
        this.cardNumber = account.title;
        this.expires = account.expires;
        this.isExpiring = account.isExpiring;
        if (bankInfo != null) {
            this.bankName = bankInfo.title;
            mGradientStartColor = bankInfo.grad_start;
            mGradientEndColor = bankInfo.grad_end;
            mFontColor = bankInfo.ink_color;
            mBacksideColor = bankInfo.backside;
            mBankLogoURL = bankInfo.logo_url;
            // bankCatalog cannot be null here, because bankInfo is only set when the catalog
            // exists.
            PaymentSystemType paymentSystemType = bankCatalog.getPaymentSystemType(account.ps_type);
            if (paymentSystemType != null) {
                // The payment-system logo variant depends on the bank's type_logo value.
                mPaymentSystemLogoURL = paymentSystemType.getLogo(bankInfo.type_logo);
                mPaymentSystemTitle = paymentSystemType.title;
            }
        }
    }

    public int getGradientStartColor() {
        // An empty or null value falls back to #5b5399. Any other value must be in a format
        // Color.parseColor accepts, or the call throws IllegalArgumentException.
        return Color.parseColor(TextUtils.isEmpty(mGradientStartColor) ? "#5b5399" : mGradientStartColor);
    }

    public int getGradientEndColor() {
        return Color.parseColor(TextUtils.isEmpty(mGradientEndColor) ? "#796ecc" : mGradientEndColor);
    }

    public int getFontColor() {
        return Color.parseColor(TextUtils.isEmpty(mFontColor) ? "#FFFFFF" : mFontColor);
    }

    /**
     * Uses the same default as the gradient start colour.
     */
    public int getBacksiteColor() {
        return Color.parseColor(TextUtils.isEmpty(mBacksideColor) ? "#5b5399" : mBacksideColor);
    }

    public String getBankLogoURL() {
        // A non-empty base gets "/x135/" appended, so "a/logo" becomes "a/logo/x135/". An empty
        // base gives "" rather than null.
        return TextUtils.isEmpty(mBankLogoURL) ? "" : mBankLogoURL + "/x135/";
    }

    public String getPaymentSystemLogoURL() {
        return TextUtils.isEmpty(mPaymentSystemLogoURL) ? "" : mPaymentSystemLogoURL + "/x135/";
    }

    public String getPaymentSystemTitle() {
        return TextUtils.isEmpty(mPaymentSystemTitle) ? "" : mPaymentSystemTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreditCard that = (CreditCard) o;

        // The classes must match exactly, so a subclass instance never equals a plain CreditCard
        // even when the ids match.
        return cardId == that.cardId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its two halves, the same formula as
        // Long.hashCode.
        return (int) (cardId ^ (cardId >>> 32));
    }

}
