/*
 * Declares fifteen void callbacks, and an implementer must define every one of them. Six take no
 * arguments, seven take a single String, one takes an int, and onBundleInfoLoaded takes two
 * Strings plus an int count.
 */
package ru.valvonex.client.material.listeners;

public interface OnBundleLoadListener {
    void onBundleInfoLoaded(String name, String bundlePrice, int itemsCount);

    /**
     * The Hd, OnlySd and Sd variants share the same single-String signature, so calling the wrong
     * one compiles without error.
     */
    void onHdOptionsLoadedNonPurchased(String sdMultiOptionsLabel);

    void onOnlySdOptionsLoadedNonPurchased(String onlySdOptionsLabel);

    void onSdOptionsLoadedNonPurchased(String sdMultiOptionsLabel);

    void onOptionsLoadedPurchased();

    void onHdMultiOptionsError();

    void onMultiOptionsError();

    void onSdMultiOptionsError();

    void onIdsLoaded(int bundles);

    void onHdProfitPriceLoaded(String bundleProfit);

    void onOnlySdProfitPriceLoaded(String bundleProfit);

    void onSdProfitPriceLoaded(String bundleProfit);

    void onMultiOptionsLoaded();

    void onOptionsLoadedNonPurchased();

    void onMaximumProfitPercentLoaded(String bundleProfitPercentValue);
}
