/*
 * Loads the banner's purchase options and caches them for the getters. loadSubscriptionOptions
 * stores the version values at once, then asks LoaderUserSubscriptionOptions to load. On success,
 * the callback fills the option fields and tells the listener which kinds exist. After an SVOD
 * purchase, onPurchased refreshes the user's subscription options using the stored version values.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.valvonex.client.material.listeners.SubscriptionOptionsLoadedListener;
import ru.valvonex.client.material.presenter.collectionspage.IviPlusBannerPresenter;
import ru.valvonex.client.material.presenterimpl.BaseMainActivityPresenter;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.ContentPaidType;

public class IviPlusBannerPresenterImpl extends BaseMainActivityPresenter implements IviPlusBannerPresenter {

    private int mAppVersion; // версия приложения для api
    private VersionInfo mVersionInfo;
    /**
     * This field and the two below it are written only by the load success callback, so they stay
     * null until that callback runs.
     */
    private PurchaseOption mPurchaseOption;
    private ProductOptions mProductOptions;
    private PurchaseOption mTrialPurchaseOption;

    @Override
    public boolean getIsUserHasSubscription() {
        return UserController.getInstance().hasActiveSubscription();
    }

    @Override
    public void loadSubscriptionOptions(int appVersion, VersionInfo versionInfo, final SubscriptionOptionsLoadedListener listener) {
        // The version values are stored before the request, so the getters and onPurchased see
        // them even while the load is running or after it fails.
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        LoaderUserSubscriptionOptions.loadSubscriptionOptions(true, appVersion, versionInfo, null, new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
            @Override
            public void onPurchaseOptionLoaded(int api_version, @NonNull VersionInfo versionInfo, @NonNull ProductOptions productOptions, @Nullable PurchaseOption purchaseOption, @Nullable IviPurchase iviPurchase) {
                mProductOptions = productOptions;
                mPurchaseOption = mProductOptions.getNotTrialPurchaseOption();
                // The trial option is kept only when UserController allows a trial for this
                // version info. Otherwise it is null, and hasTrialOption reports false even if the
                // product offers a trial.
                mTrialPurchaseOption = UserController.getInstance().isAvailableTrialPeriod(versionInfo) ? productOptions.getTrialPurchaseOption() : null;
                // The listener may be null, in which case the results are only cached.
                if (listener != null) {
                    listener.onOptionsLoaded(mPurchaseOption != null, mTrialPurchaseOption != null);
                }
            }

            // A failure leaves the cached options as they were and does not call the listener.
            @Override
            public void onPurchaseOptionLoadFailed(int appVersion, @NonNull VersionInfo versionInfo, @NonNull RequestRetrier.MapiErrorContainer error) {

            }
        });
    }

    @Override
    public int getAppVersion() {
        return mAppVersion;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return mVersionInfo;
    }

    @Override
    public ProductOptions getProductOptions() {
        return mProductOptions;
    }

    @Override
    public PurchaseOption getPurchaseOption() {
        return mPurchaseOption;
    }

    @Override
    public PurchaseOption getTrialPurchaseOption() {
        return mTrialPurchaseOption;
    }

    @Override
    public void onPurchased(Context context, IPurchaseItem purchaseItem, BillingPurchase purchase) {
        //обновляем платежные данные в приложении
        if(purchaseItem.getPaidType() == ContentPaidType.SVOD) {
            // Only SVOD items trigger the refresh. It uses mAppVersion and mVersionInfo from the
            // last load, which are 0 and null if no load has run.
            UserController.getInstance().updateCurrentUserSubscriptionOptions(context, mAppVersion, mVersionInfo);
        }
    }
}
