/*
 * Screen state for one subscription purchase option. The five-argument constructor seeds it from a
 * PurchaseOption. withDiscount, withRenewalPrice, setPeriodDescription, setMonthlyPriceDescription
 * and setTrialInfo then fill further fields, and the getters build display text from them. The two
 * Spannable getters color a price substring of a description white, choosing which price from
 * purchaseOption.hasAnyDiscount() and duration, so the matching setters must run before those
 * getters are called.
 */
package ru.valvonex.models.screen.state;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;
import ru.valvonex.utils.StringUtils;

public class SubscriptionOptionState extends ScreenState {
    @Value
    public int id;

    @Value
    public int duration;

    @Value
    public String durationUnit;

    @Value
    public String price;

    @Value
    public String bonus;

    @Value
    public boolean isCurrent;

    @Value
    public boolean isAccent;

    @Value
    public String strikeOut;

    @Value
    public String discountWithPercent;

    @Value
    public String renewalPrice;

    @Value
    public int discount;

    @Value
    public boolean hasDiscount;

    @Value
    public String periodDescription;

    @Value
    public String monthlyDescription;

    @Value
    public String monthlyPrice;

    @Value
    public String finalPrice;

    @Value
    public String trialInfo;

    @Value
    public int offerTileViewType;

    @Value
    public PurchaseOption purchaseOption;

    @Value
    public boolean needUseSmallPriceFont;

    @Value
    public String note;

    public SubscriptionOptionState() {}

    /**
     * The id comes from ObjectUtils.hashCode of option_hash, and purchaseOption must be non-null
     * because its field is read here.
     */
    public SubscriptionOptionState(PurchaseOption purchaseOption, int duration, String durationUnit, String price, String bonus) {
        this.id = ObjectUtils.hashCode(purchaseOption.option_hash);
        this.purchaseOption = purchaseOption;
        this.duration = duration;
        this.durationUnit = durationUnit;
        this.price = price;
        this.bonus = bonus;
    }

    /**
     * Also sets hasDiscount, which no other method in this class changes.
     */
    public void withDiscount(final String strikeOut, final String percent, final int discount) {
        this.hasDiscount = true;
        this.strikeOut = strikeOut;
        this.discount = discount;
        this.discountWithPercent = percent;
    }

    public void withRenewalPrice(String renewalPrice) {
        this.renewalPrice = renewalPrice;
    }

    /**
     * Example: duration 3 and durationUnit months give the text 3 months.
     */
    public String getDurationWithUnit() {
        return String.format("%d %s", duration, durationUnit);
    }

    public String getDurationStr() {
        return String.valueOf(duration);
    }

    /**
     * With any discount on the option, renewalPrice is highlighted. Otherwise a duration of 1
     * returns the description unstyled, and longer durations highlight finalPrice. Example:
     * periodDescription 3 months for 599 with finalPrice 599 colors characters 13 to 16. The
     * chosen price must be non-null and must occur inside periodDescription.
     */
    public Spannable getPeriodPriceDescription() {
        if (purchaseOption.hasAnyDiscount()) {
            final Spannable spannableString = new SpannableString(periodDescription);
            final int indexStart = TextUtils.indexOf(spannableString, renewalPrice);
            final int indexEnd = indexStart + renewalPrice.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the price outside the
            // white span.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        if (duration == 1) {
            return new SpannableString(periodDescription);
        }
        final Spannable spannableString = new SpannableString(periodDescription);
        final int indexStart = TextUtils.indexOf(spannableString, finalPrice);
        final int indexEnd = indexStart + finalPrice.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Makes the same choice as getPeriodPriceDescription, applied to monthlyDescription, with
     * monthlyPrice used in place of finalPrice.
     */
    public Spannable getMonthlyPriceDescription() {
        if (purchaseOption.hasAnyDiscount()) {
            final Spannable spannableString = new SpannableString(monthlyDescription);
            final int indexStart = TextUtils.indexOf(spannableString, renewalPrice);
            final int indexEnd = indexStart + renewalPrice.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        if (duration == 1) {
            return new SpannableString(monthlyDescription);
        }
        final Spannable spannableString = new SpannableString(monthlyDescription);
        final int indexStart = TextUtils.indexOf(spannableString, monthlyPrice);
        final int indexEnd = indexStart + monthlyPrice.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setPeriodDescription(String periodDescription, String finalPrice) {
        this.periodDescription = periodDescription;
        this.finalPrice = finalPrice;
    }

    public void setMonthlyPriceDescription(String monthlyDescription, String monthlyPrice) {
        this.monthlyDescription = monthlyDescription;
        this.monthlyPrice = monthlyPrice;
    }

    public void setTrialInfo(String trialInfo) {
        this.trialInfo = trialInfo;
    }

    /**
     * Unlike the other setters, this one returns this so it can be chained.
     */
    public SubscriptionOptionState setOfferTileViewType(int offerTileViewType) {
        this.offerTileViewType = offerTileViewType;
        return this;
    }

    /**
     * Show discount OR trial info
     */
    public boolean isDiscountVisible() {
        // Checks trialInfo first, then the discount text from getDiscountWithoutMinus, so either
        // one being non-blank makes the badge visible.
        return StringUtils.nonBlank(trialInfo) || StringUtils.nonBlank(getDiscountWithoutMinus());
    }

    /**
     * Example: discountWithPercent 15% gives -15%; a blank value gives an empty string rather than
     * a lone minus sign.
     */
    public String getDiscountWithMinus() {
        return StringUtils.nonBlank(discountWithPercent) ? "-" + discountWithPercent : "";
    }

    public String getDiscountWithoutMinus() {
        return StringUtils.nonBlank(discountWithPercent) ? discountWithPercent : "";
    }

    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }
}
