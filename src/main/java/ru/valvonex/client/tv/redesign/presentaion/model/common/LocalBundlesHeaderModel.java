/*
 * Mutable header data for a bundle: content count, texts, HD and SD prices with profit variants, a
 * profit percentage, a purchase flag and background styling. Every field starts at zero, false or
 * null.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

/**
 * Without an equals or hashCode override, instances compare by identity.
 */
public final class LocalBundlesHeaderModel {

    public int mContentCount = 0;
    public String mTitle = null;
    public String mDescription = null;
    public String mHdPrice = null;
    public String mSdPrice = null;
    public String mHdProfitPrice = null;
    public String mSdProfitPrice = null;
    public int mProfitPercent = 0;
    public boolean mIsPurchased = false;

    /**
     * Background URL and gradient color are left out of toString.
     */
    public String mBackgroundUrl = null;
    public String mGradientColor = null;

    @Override
    public final String toString() {
        return "LocalBundlesHeaderModel{" +
                "mContentCount=" + mContentCount +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mHdPrice='" + mHdPrice + '\'' +
                ", mSdPrice='" + mSdPrice + '\'' +
                ", mHdProfitPrice='" + mHdProfitPrice + '\'' +
                ", mSdProfitPrice='" + mSdProfitPrice + '\'' +
                ", mProfitPercent=" + mProfitPercent +
                ", mIsPurchased=" + mIsPurchased +
                '}';
    }
}
