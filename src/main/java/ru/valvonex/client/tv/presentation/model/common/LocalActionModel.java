/*
 * Immutable holder of three display strings with value equality built on null-safe field
 * comparisons. equals and hashCode stay consistent because both read exactly the same two fields.
 */
package ru.valvonex.client.tv.presentation.model.common;

public class LocalActionModel {

    public final String mTitle;

    public final String mButtonTitle;

    public final String mButtonSubstitle;

    /**
     * Only title and button title are compared; the button's subtitle is shown, not compared.
     */
    public LocalActionModel(String title, String buttonTitle, String buttonSubstitle) {
        mTitle = title;
        mButtonTitle = buttonTitle;
        mButtonSubstitle = buttonSubstitle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance, such as
        // LocalBuyEstMotivationModel, never equals a plain LocalActionModel, even when the titles
        // match.
        if (o == null || getClass() != o.getClass()) return false;

        LocalActionModel that = (LocalActionModel) o;

        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return mButtonTitle != null ? mButtonTitle.equals(that.mButtonTitle) : that.mButtonTitle == null;

    }

    @Override
    public final int hashCode() {
        int result = mTitle != null ? mTitle.hashCode() : 0;
        // For example, a null title with button title "Buy" gives 31 * 0 + "Buy".hashCode(), the
        // same as any other model with those two values.
        result = 31 * result + (mButtonTitle != null ? mButtonTitle.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LocalActionModel{");
        sb.append("mTitle='").append(mTitle).append('\'');
        // The label printed is mButtonText while the field is mButtonTitle, and the subtitle is
        // not printed at all.
        sb.append(", mButtonText='").append(mButtonTitle).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
