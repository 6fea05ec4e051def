/*
 * Loads product options for a purchase request: it first obtains the version value, then hands
 * that value, together with the request Parameters, to a function built from this interactor.
 * Parameters describes what to load, namely the object type and id plus flags for bought items,
 * filtering, affiliate and bundle subscriptions and card-change variants. PurchaseOptionsResult
 * carries the loaded ProductOptions along with a flag for turning off cards.
 */
package ru.valvonex.client.appcore.interactor.billing;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.AccountPurchaser$$ExternalSyntheticLambda0;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;

public class PurchaseOptionsInteractor implements Interactor<PurchaseOptionsInteractor.PurchaseOptionsResult, PurchaseOptionsInteractor.Parameters> {

    public final UserController mUserController;
    public final VersionInfoProvider.Runner mVersionInfoProvider;

    @Inject
    public PurchaseOptionsInteractor(UserController userController, VersionInfoProvider.Runner versionInfoProvider) {
        mUserController = userController;
        mVersionInfoProvider = versionInfoProvider;
    }

    @Override
    public Observable<PurchaseOptionsResult> doBusinessLogic(Parameters data) {
        // Each version emission starts a new load through flatMap, so results from overlapping
        // loads may interleave downstream.
        return mVersionInfoProvider.fromVersion().flatMap(new AccountPurchaser$$ExternalSyntheticLambda0(this, data));
    }

    public static class Parameters {
        public final ObjectType mPurchaseOptionsType;
        public final int mItemId;
        public final boolean mAllExceptBought;
        public boolean mIsNeedToFilter;
        public boolean mWithAffiliateSubscriptions;
        public boolean mWithBundleSubscriptions;
        public final boolean mWithChangeCardOptions;
        public final boolean mIsChangeGooglePlaySubscription;

        /**
         * Object-level request: both card-change flags are fixed to false, and the affiliate and
         * bundle flags stay false until withAllSubscriptions is called.
         */
        public Parameters(ObjectType purchaseOptionsType, int itemId, boolean allExceptBought, boolean isNeedToFilter) {
            mPurchaseOptionsType = purchaseOptionsType;
            mItemId = itemId;
            mAllExceptBought = allExceptBought;
            mIsNeedToFilter = isNeedToFilter;
            mWithChangeCardOptions = false;
            mIsChangeGooglePlaySubscription = false;
        }

        /**
         * Subscription-list request with item id 0; promoBlockId only toggles the affiliate and
         * bundle flags, and mIsNeedToFilter keeps its default of false.
         */
        public Parameters(boolean withChangeCardOptions, boolean isChangeGooglePlaySubscription, int promoBlockId) {
            mPurchaseOptionsType = ObjectType.SUBSCRIPTION;
            mItemId = 0;
            mAllExceptBought = false;
            mWithChangeCardOptions = withChangeCardOptions;
            mIsChangeGooglePlaySubscription = isChangeGooglePlaySubscription;
            // Example: promoBlockId 0 leaves both flags false, while any other value, such as 7,
            // turns both on.
            final boolean withOnlySubscription = promoBlockId == 0;
            mWithAffiliateSubscriptions = !withOnlySubscription;
            mWithBundleSubscriptions = !withOnlySubscription;
        }

        /**
         * Changes this instance and returns it for chaining, so calling it on a shared Parameters
         * changes that shared object too.
         */
        public Parameters withAllSubscriptions() {
            mWithAffiliateSubscriptions = true;
            mWithBundleSubscriptions = true;
            return this;
        }
    }

    public static class PurchaseOptionsResult {
        public ProductOptions productOptions;
        public boolean turnOffCardsOnVersion;

        public PurchaseOptionsResult(ProductOptions productOptions, boolean turnOffCardsOnVersion) {
            this.productOptions = productOptions;
            this.turnOffCardsOnVersion = turnOffCardsOnVersion;
        }

        /**
         * Leaves productOptions null and turnOffCardsOnVersion false.
         */
        public PurchaseOptionsResult() {
        }
    }
}
