/*
 * Maps one VersionData to a stream of PurchaseOptionsResult. The captured parameters pick one of
 * four BillingRequester calls by object type, and each successful answer is wrapped with a false
 * flag. Only the subscription branch writes to the interactor's user controller, once per
 * successful answer.
 */
package ru.valvonex.billing.interactors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.version.VersionData;

/**
 * PurchaseOptionsInteractor's per-version step: requests the product options of the parameters'
 * object type with the app version, keeps the successful answers and stores subscription options
 * on the user controller.
 */
public final class AccountPurchaser$$ExternalSyntheticLambda0 implements Function<VersionData, ObservableSource<PurchaseOptionsInteractor.PurchaseOptionsResult>> {
    /**
     * Used only to reach its mUserController in the subscription branch.
     */
    public final PurchaseOptionsInteractor f$0;
    public final PurchaseOptionsInteractor.Parameters f$1;

    public AccountPurchaser$$ExternalSyntheticLambda0(PurchaseOptionsInteractor purchaseOptionsInteractor, PurchaseOptionsInteractor.Parameters parameters) {
        f$0 = purchaseOptionsInteractor;
        f$1 = parameters;
    }

    @Override
    public ObservableSource<PurchaseOptionsInteractor.PurchaseOptionsResult> apply(VersionData versionData) {
        final PurchaseOptionsInteractor.Parameters parameters = f$1;
        // Only versionData.first is read, and every request gets it as the app version.
        final int appVersion = versionData.first;
        final Observable<RequestResult<ProductOptions>> request;
        // Any type other than SUBSCRIPTION, COLLECTION or SEASON falls to content options, which
        // also passes mAllExceptBought and null.
        if (parameters.mPurchaseOptionsType == ObjectType.SUBSCRIPTION) {
            request = BillingRequester.getSubscriptionProductOptions(appVersion, parameters.mWithChangeCardOptions,
                    parameters.mWithAffiliateSubscriptions, parameters.mWithBundleSubscriptions, parameters.mIsChangeGooglePlaySubscription);
        } else if (parameters.mPurchaseOptionsType == ObjectType.COLLECTION) {
            request = BillingRequester.getCollectionOptions(appVersion, parameters.mItemId);
        } else if (parameters.mPurchaseOptionsType == ObjectType.SEASON) {
            request = BillingRequester.getSeasonOptions(appVersion, parameters.mItemId);
        } else {
            request = BillingRequester.getContentOptions(appVersion, parameters.mItemId, parameters.mAllExceptBought, null);
        }
        // Non-success results are dropped, not turned into errors, so a failed request emits no
        // item at this step, and RequestResult::get is only reached for a SuccessResult.
        return request.filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .map(productOptions -> {
                    if (parameters.mPurchaseOptionsType == ObjectType.SUBSCRIPTION) {
                        f$0.mUserController.setSubscriptionOptions(productOptions);
                    }
                    // The second argument is false for every result made here.
                    return new PurchaseOptionsInteractor.PurchaseOptionsResult(productOptions, false);
                });
    }
}
