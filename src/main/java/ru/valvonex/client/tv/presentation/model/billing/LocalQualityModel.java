/*
 * Holds display data for one quality or product option in the billing screen. Equality is by value
 * over title, status, price and product identifier. mColumnSpan is left out of both equals and
 * hashCode, so two models that differ only in span count as equal and hash alike.
 */
package ru.valvonex.client.tv.presentation.model.billing;

public class LocalQualityModel {

    public String mTitle;
    public String mStatus;
    public CharSequence mPrice;
    public String mProductIdentifier;

    /**
     * Ширина итема внутри родника
     */
    public int mColumnSpan;


    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so an instance of a subclass never equals a
        // plain LocalQualityModel, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        final LocalQualityModel that = (LocalQualityModel) o;

        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mStatus != null ? !mStatus.equals(that.mStatus) : that.mStatus != null) return false;
        // mPrice is a CharSequence, so equality follows its concrete class: a String and a
        // StringBuilder holding the same characters are not equal here.
        if (mPrice != null ? !mPrice.equals(that.mPrice) : that.mPrice != null) return false;
        return mProductIdentifier != null ? mProductIdentifier.equals(that.mProductIdentifier) : that.mProductIdentifier == null;

    }

    @Override
    public final int hashCode() {
        // A null field adds 0, so a model with all four fields null hashes to 0, since 31 * 0 + 0
        // stays 0 at each step.
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        result = 31 * result + (mPrice != null ? mPrice.hashCode() : 0);
        result = 31 * result + (mProductIdentifier != null ? mProductIdentifier.hashCode() : 0);
        return result;
    }
}
