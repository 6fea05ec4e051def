/*
 * Pairs additional data with a purchase flag to decide whether that data is available.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail;

import ru.valvonex.models.content.AdditionalDataInfo;

/**
 * Data model for additional information and its availability
 */

public final class LocalAdditionalInfo {
    public final AdditionalDataInfo mAdditionalDataInfo;
    private final boolean mIsPurchased;

    public LocalAdditionalInfo(AdditionalDataInfo additionalDataInfo, boolean isPurchased) {
        mAdditionalDataInfo = additionalDataInfo;
        mIsPurchased = isPurchased;
    }

    public final boolean isAvailable(){
        // Unpaid data is always available; paid data only when purchased, so is_paid true with
        // isPurchased false gives false.
        return !mAdditionalDataInfo.is_paid || mIsPurchased;
    }
}
