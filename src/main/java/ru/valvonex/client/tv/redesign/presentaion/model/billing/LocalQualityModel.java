/*
 * Mutable display model holding a title, status, price text, product identifier and a column span.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.billing;

public class LocalQualityModel {

    public String mTitle;
    public String mStatus;
    /**
     * Price is a CharSequence, so equality depends on its concrete type; a String and a styled
     * text with the same characters do not compare equal.
     */
    public CharSequence mPrice;
    public String mProductIdentifier;

    /**
     * Column span is left out of equals and hashCode, so two models that differ only in span are
     * equal.
     */
    public int mColumnSpan;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalQualityModel that = (LocalQualityModel) o;

        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mStatus != null ? !mStatus.equals(that.mStatus) : that.mStatus != null) return false;
        if (mPrice != null ? !mPrice.equals(that.mPrice) : that.mPrice != null) return false;
        return mProductIdentifier != null ? mProductIdentifier.equals(that.mProductIdentifier) : that.mProductIdentifier == null;

    }

    @Override
    public int hashCode() {
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        result = 31 * result + (mPrice != null ? mPrice.hashCode() : 0);
        result = 31 * result + (mProductIdentifier != null ? mProductIdentifier.hashCode() : 0);
        return result;
    }
}
