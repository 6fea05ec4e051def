/*
 * Holds the display texts and discount percent for one purchase option, wrapped through
 * LocalBaseModel. Equality and hashing cover these fields on top of the base class's own
 * comparison.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.subscription;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.models.billing.PurchaseOption;

public class LocalSubscriptionLongModel extends LocalBaseModel<PurchaseOption> {

    public String mTitle;
    public String mSubtitle;
    public String mPrice;
    public String mPriceStrikeout;
    public int mPercent;

    public LocalSubscriptionLongModel(PurchaseOption model) {
        // Passes fixed flags true and false to the base constructor along with the wrapped option.
        super(true, false, model);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass is never equal to this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        // Base-class state is compared first; the local fields are compared only if it matches.
        if (!super.equals(o)) return false;

        LocalSubscriptionLongModel model = (LocalSubscriptionLongModel) o;

        if (mPercent != model.mPercent) return false;
        // Null-safe comparison: two null titles count as equal, and null versus non-null does not.
        if (mTitle != null ? !mTitle.equals(model.mTitle) : model.mTitle != null) return false;
        if (mSubtitle != null ? !mSubtitle.equals(model.mSubtitle) : model.mSubtitle != null)
            return false;
        if (mPrice != null ? !mPrice.equals(model.mPrice) : model.mPrice != null) return false;
        return mPriceStrikeout != null ? mPriceStrikeout.equals(model.mPriceStrikeout) : model.mPriceStrikeout == null;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field with multiplier 31, with null adding
        // 0, so models that are equal under equals hash alike.
        int result = super.hashCode();
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mSubtitle != null ? mSubtitle.hashCode() : 0);
        result = 31 * result + (mPrice != null ? mPrice.hashCode() : 0);
        result = 31 * result + (mPriceStrikeout != null ? mPriceStrikeout.hashCode() : 0);
        result = 31 * result + mPercent;
        return result;
    }
}
