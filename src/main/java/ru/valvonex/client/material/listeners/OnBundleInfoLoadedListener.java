/*
 * Callbacks for loading bundle and subscription option info. They cover the description and price
 * with a carrier id, profit figures as ready-made strings, HD and SD option prices when nothing is
 * purchased, a purchased signal, and errors split into general, HD and SD cases.
 */
package ru.valvonex.client.material.listeners;

public interface OnBundleInfoLoadedListener {
    void onBundleInfoLoaded(String fullDescription, String priceStr, int carrierId);
    void onIdsLoaded(int carrierId);
    void onMaximumProfitPercentLoaded(String maximumProfitPencentStr);
    void onHdProfitPriceLoaded(String hdProfitPriceStr);
    void onOnlySdOptionsLoadedNonPurchased(String priceStr);
    void onOnlySdProfitPriceLoaded(String profitPriceStr);
    void onSdProfitPriceLoaded(String profitPriceStr);
    void onHdOptionsLoadedNonPurchased(String priceStr);
    void onOptionsLoadedPurchased();
    void onSdOptionsLoadedNonPurchased(String priceStr);
    void onMultiOptionsError();
    void onHdMultiOptionsError();
    void onSdMultiOptionsError();
}
