/*
 * Pairs an additional-data record with a purchased flag as an immutable value, where equality
 * needs both the flag and the record to match.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail;

import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.utils.ObjectUtils;

public class LocalAdditionalInfo {
    public final boolean mIsPurchased;
    public final AdditionalDataInfo mAdditionalDataInfo;

    public LocalAdditionalInfo(final AdditionalDataInfo additionalDataInfo, final boolean isPurchased) {
        mAdditionalDataInfo = additionalDataInfo;
        mIsPurchased = isPurchased;
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LocalAdditionalInfo that = (LocalAdditionalInfo) o;

        if (mIsPurchased != that.mIsPurchased) return false;
        return ObjectUtils.equals(mAdditionalDataInfo, that.mAdditionalDataInfo);

    }

    @Override
    public final int hashCode() {
        // Hashes by the record's additional_data_id rather than its hashCode, and a null record
        // counts as 0. For example, id 7 and purchased gives 31 * 7 + 1 = 218.
        int result = mAdditionalDataInfo != null ? mAdditionalDataInfo.additional_data_id : 0;
        result = 31 * result + (mIsPurchased ? 1 : 0);
        return result;
    }
}
