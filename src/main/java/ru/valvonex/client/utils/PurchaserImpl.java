/*
 * Implements Purchaser as a holder of collaborators injected one by one through setters, since the
 * constructor takes none. In the shown code, only the billing helper and the navigator are read
 * back. The billing helper is read through its getter, and the navigator when the
 * purchased-content dialog is shown. The navigator must be set before
 * showPurchaseInitializedContentDialog is called, or that call dereferences a null field.
 */
package ru.valvonex.client.utils;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.billing.ThirdPartyOnPurchasedListener;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.billing.PurchaseStatistics;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.ContentData;

public final class PurchaserImpl implements Purchaser {
    private Navigator mNavigator;
    private BillingHelper mBillingHelper;
    private AppStatesGraph mAppStatesGraph;
    private PurchaseStatistics mPurchaseStatistics;
    private VersionInfoProvider.Runner mVersionProvider;
    private ActivityCallbacksProvider mLifecycleProvider;
    private ThirdPartyOnPurchasedListener mThirdPartyOnPurchasedListener;

    @Override
    public void setLifecycleProvider(final ActivityCallbacksProvider lifecycleProvider) {
        mLifecycleProvider = lifecycleProvider;
    }

    @Override
    public void setBillingHelper(final BillingHelper billingHelper) {
        mBillingHelper = billingHelper;
    }

    @Override
    public BillingHelper getBillingHelper() {
        return mBillingHelper;
    }

    @Override
    public void setNavigator(final Navigator navigator) {
        mNavigator = navigator;
    }

    @Override
    public void setPurchaseStatistics(final PurchaseStatistics purchaseStatistics) {
        mPurchaseStatistics = purchaseStatistics;
    }

    @Override
    public void setVersionProvider(final VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    @Override
    public void setAppStatesGraph(final AppStatesGraph appStatesGraph) {
        mAppStatesGraph = appStatesGraph;
    }

    @Override
    public void showPurchaseInitializedContentDialog(final ContentData contentData) {
        if ("iconbit".equals("tvxiaomi")) {
            mNavigator.closeCurrentFragment();
        } else {
            mNavigator.closeCurrentFragment();
            mNavigator.showContentScreen(contentData.Content);
        }
    }

    @Override
    public void setThirdPartyOnPurchasedListener() {
        mThirdPartyOnPurchasedListener = null;
    }
}
