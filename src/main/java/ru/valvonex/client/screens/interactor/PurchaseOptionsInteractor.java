/*
 * Fetches product options for one purchase type, once for each version value from the runner. Each
 * version selects one Requester call by ObjectType, keeps only successful results and unwraps
 * them, and for subscriptions also stores the options in the UserController before passing them
 * on. Failed results are dropped without an error, so a caller sees no item rather than a failure.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.Observable;

import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.tools.cache.ICacheManager;

public final class PurchaseOptionsInteractor {
    private final UserController mUserController;
    private final ICacheManager mCacheManager;
    private final VersionInfoProvider.Runner mVersionInfoProviderRunner;

    public PurchaseOptionsInteractor(final UserController userController,
                                     final VersionInfoProvider.Runner versionInfoProviderRunner,
                                     final ICacheManager cacheManager) {
        mUserController = userController;
        mVersionInfoProviderRunner = versionInfoProviderRunner;
        mCacheManager = cacheManager;
    }

    public final Observable<ProductOptions> doBusinessLogic(final Parameters parameters) {
        return mVersionInfoProviderRunner.fromVersion().flatMap(versionInfo -> {
            Observable<RequestResult<ProductOptions>> requestResultObservable;
            // A null purchaseOptionsType throws NullPointerException at this switch, and any type
            // other than the three named ones falls through to the content request.
            switch (parameters.purchaseOptionsType) {
                case SUBSCRIPTION:
                    // The subscription request ignores itemId and allExceptBought.
                    requestResultObservable = Requester.getSubscriptionOptionsRx(versionInfo.first, false, mCacheManager);
                    break;
                case COLLECTION:
                    requestResultObservable = Requester.getCollectionsPurchaseOptionsRx(versionInfo.first, parameters.itemId, mCacheManager);
                    break;
                case SEASON:
                    requestResultObservable = Requester.getSeasonPurchaseOptionsRx(versionInfo.first, parameters.itemId);
                    break;
                default:
                    requestResultObservable = Requester.getContentPurchaseOptionsRx(versionInfo.first, parameters.itemId, parameters.allExceptBought);
                    break;
            }

            // Results that are not SuccessResult are filtered out, so a failed request emits
            // nothing and does not error.
            return requestResultObservable.filter(requestResult -> requestResult instanceof SuccessResult)
                    .map(RequestResult::get)
                    .doOnNext(productOptions -> {
                        // This side effect runs before the item reaches downstream subscribers.
                        if (parameters.purchaseOptionsType == ObjectType.SUBSCRIPTION) {
                            mUserController.setSubscriptionOptions(productOptions);
                        }
                    });
        }, Integer.MAX_VALUE);
    }

    public static final class Parameters {
        /**
         * Package-private fields, so only code in this package can read them.
         */
        final ObjectType purchaseOptionsType;
        final int itemId;
        final boolean allExceptBought;

        public Parameters(final ObjectType purchaseOptionsType, final int itemId) {
            this.purchaseOptionsType = purchaseOptionsType;
            this.itemId = itemId;
            // Always true through this constructor, so content requests always pass
            // allExceptBought as true.
            this.allExceptBought = true;
        }
    }
}
