package ru.valvonex.models.content;

/**
 * What buying a bundle saves against buying its contents: the contents' HD and SD prices as shown
 * (null when that quality has no old price) and the larger of the two discounts, in percent.
 */
public final class BundlesProfit {

    public String mHdContentPrice;

    public String mSdContentPrice;

    public int mProfitPercent;
}
