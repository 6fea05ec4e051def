/*
 * Presenter contract for the subscription banner. It reports whether the user already has a
 * subscription and starts an asynchronous load of purchase options that ends in a listener call.
 * It exposes the app version, version info and options kept from that load, and it handles a
 * completed purchase.
 */
package ru.valvonex.client.material.presenter.collectionspage;

import android.content.Context;

import ru.valvonex.client.material.listeners.SubscriptionOptionsLoadedListener;
import ru.valvonex.client.material.presenter.MainActivityPresenter;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;

public interface IviPlusBannerPresenter extends MainActivityPresenter {

    boolean getIsUserHasSubscription();
    /**
     * Запускает запрос на получение вариантов покупки
     *
     * @param appVersion      AppVersion
     * @param version         VersionInfo
     * @param listener        listener
     */
    void loadSubscriptionOptions(int appVersion, VersionInfo version, SubscriptionOptionsLoadedListener listener);

    int getAppVersion();

    VersionInfo getVersionInfo();

    ProductOptions getProductOptions();

    PurchaseOption getPurchaseOption();

    PurchaseOption getTrialPurchaseOption();

    /**
     * Called with the bought item and its billing record after a purchase completes.
     */
    void onPurchased(Context context, IPurchaseItem purchaseItem, BillingPurchase purchase);

}
