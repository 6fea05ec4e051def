/*
 * Decides whether paying for a chosen purchase option collides with something the user already
 * owns or with another subscription, and emits that decision as a CollisionsResult.
 * doBusinessLogic picks how product data is loaded: a package option goes through the content
 * package request, a payment with a known content id zips the options of the item to buy with
 * those of that content, and anything else loads only the item's options. Every path ends in
 * createPaymentCollisionsResult, a synchronous chain of checks in which the first matching check
 * returns. Several of those checks also read the active subscription ids from the
 * SubscriptionController.
 */
package ru.valvonex.client.appcore.interactor.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingUtils;
import ru.valvonex.constants.PaymentCollisionTypes;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Tracer$$ExternalSyntheticLambda5;

/**
 * Business logic layer for checking possible payment collisions for passed purchase option
 */
public class PaymentCollisionsInteractor {

    /**
     * Supplies the version value that the package-option request needs before its billing call can
     * be made.
     */
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    /**
     * Loads product options for an object id and type, reached through getPurchaseOptions.
     */
    public final PurchaseOptionsInteractor mPurchaseOptionsInteractor;
    /**
     * Used only for the package-option request in doBusinessLogic.
     */
    public final BillingRepository mBillingRepository;
    public final UserController mUserController;
    /**
     * Source of the active subscription ids read by the upsale and separated checks.
     */
    public final SubscriptionController mSubscriptionController;

    @Inject
    public PaymentCollisionsInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                       PurchaseOptionsInteractor purchaseOptionsInteractor,
                                       BillingRepository billingRepository,
                                       UserController userController,
                                       SubscriptionController subscriptionController) {
        mVersionInfoProvider = versionInfoProvider;
        mPurchaseOptionsInteractor = purchaseOptionsInteractor;
        mBillingRepository = billingRepository;
        mUserController = userController;
        mSubscriptionController = subscriptionController;
    }

    /**
     * Emits a CollisionsResult for each set of product data the chosen path loads; data may be
     * null, and from is compared only with the flex management and DOWNLOAD_CC screens.
     */
    public Observable<CollisionsResult> doBusinessLogic(@NonNull PurchaseOption purchaseOptionToBuy, @Nullable SubscriptionPaymentData data, ChatInitData.From from) {
        if (purchaseOptionToBuy.packageOption) {
            // The version is fetched first because the package request takes versionValue.first;
            // the package's options are then checked with no already-paid options.
            return mVersionInfoProvider.fromVersion()
                    .flatMap(versionValue ->
                            mBillingRepository.getContentPackageProductOptions(purchaseOptionToBuy.packageOptionObjectId, versionValue.first, false)
                                    .flatMap(productOptions -> Observable.just(createPaymentCollisionsResult(purchaseOptionToBuy, data, productOptions, null, from))));
        }

        // A content id of zero means there is no paid content to compare against, so that case
        // takes the single request below.
        if (data != null && data.contentId != 0) {
            // zip pairs the two emissions in order and emits only once both sides have produced
            // one; if either side completes without a value, no result is emitted.
            return Observable.zip(getPurchaseOptions(purchaseOptionToBuy.object_id, purchaseOptionToBuy.object_type),
                    getPurchaseOptions(data.contentId, data.objectType),
                    (PurchaseOptionsInteractor.PurchaseOptionsResult purchaseOptionResult,
                     PurchaseOptionsInteractor.PurchaseOptionsResult paidContentResult) -> {
                        final ProductOptions productOptions = purchaseOptionResult.productOptions;
                        final ProductOptions alreadyPaidProductOptions = paidContentResult.productOptions;
                        // The second result's options become alreadyPaidProductOptions, which
                        // enables the WAS_BOUGHT and cross-subscription checks.
                        return createPaymentCollisionsResult(purchaseOptionToBuy, data, productOptions, alreadyPaidProductOptions, from);
                    });
        } else {
            return getPurchaseOptions(purchaseOptionToBuy.object_id, purchaseOptionToBuy.object_type)
                    .flatMap(purchaseResultValue -> {
                        final ProductOptions productOptions = purchaseResultValue.productOptions;
                        // Passing null as the already-paid options skips every check that compares
                        // against earlier paid content.
                        return Observable.just(createPaymentCollisionsResult(purchaseOptionToBuy, data, productOptions, null, from));
                    });
        }
    }

    /**
     * Creates result payment collision object depending on found correlation between passed
     * data, productOptions and alreadyPaidProductOptions.
     *
     * @param purchaseOptionToBuy       the purchase option the user is going to pay for.
     * @param alreadyPaidProductOptions product options of the content paid by user before, can be null.
     * @param productOptions            param provides the collection of models have to be possibly bought by user.
     * @return {@link PaymentCollisionsInteractor.CollisionsResult} collision object.
     */
    public final CollisionsResult createPaymentCollisionsResult(PurchaseOption purchaseOptionToBuy,
            SubscriptionPaymentData data,
            ProductOptions productOptions,
            ProductOptions alreadyPaidProductOptions,
            ChatInitData.From from) {

        // A package option is judged only against the package's own options, and none of the later
        // checks apply to it.
        if (purchaseOptionToBuy.packageOption) {
            // Takes the first option from the package's list that the given predicate constant
            // accepts; the option it finds is then changed in place.
            final PurchaseOption purchaseOption = ArrayUtils.find(productOptions.purchase_options, Tracer$$ExternalSyntheticLambda5.INSTANCE$ru$ivi$client$appcore$interactor$billing$PaymentCollisionsInteractor$$InternalSyntheticLambda$1$3b1e723b176aa0d28ae7486a8425dbce590714eb5d03083e6f7078101db88b8e$0);
            if (purchaseOption != null) {
                // Copies the user's chosen quality and package link onto the found option, so the
                // returned option carries the user's selection.
                purchaseOption.quality = purchaseOptionToBuy.quality;
                purchaseOption.packagePurchaseOption = purchaseOptionToBuy.packagePurchaseOption;
                return new CollisionsResult(PaymentCollisionTypes.NONE, purchaseOption);
            } else {
                // With no matching option the package cannot be bought, so the option the caller
                // passed is returned with this type.
                return new CollisionsResult(PaymentCollisionTypes.CONTENT_BUNDLE_NOT_AVAILABLE, purchaseOptionToBuy);
            }
        } else if (alreadyPaidProductOptions != null && ArrayUtils.notEmpty(alreadyPaidProductOptions.purchases)) {
            // Reached only when the paid content has at least one purchase. For an Svod purchase,
            // an option matches only if its duration equals renew_period_seconds and its object_id
            // matches; for example, a purchase for object 5 renewing every 86400 seconds matches
            // only an 86400-second option for object 5.
            if (alreadyPaidProductOptions.hasSvodPurchase()) {
                IviPurchase paidIviPurchase = alreadyPaidProductOptions.getSvodPurchase();
                PurchaseOption boughtPurchaseOption = ArrayUtils.find(productOptions.purchase_options,
                        option -> option != null && option.duration == paidIviPurchase.renew_period_seconds && option.object_id == paidIviPurchase.object_id);
                return new CollisionsResult(PaymentCollisionTypes.WAS_BOUGHT, boughtPurchaseOption != null ? boughtPurchaseOption : purchaseOptionToBuy); // если не нашли соответствующий для откупленной подписки, то возвращаем ту, на которую хотим оплатить
            } else {
                // Otherwise the Tvod or Est purchase is matched by object_id alone, so an option
                // of any duration for that object counts.
                IviPurchase paidIviPurchase = alreadyPaidProductOptions.getTvodOrEstPurchase();
                PurchaseOption boughtPurchaseOption = ArrayUtils.find(productOptions.purchase_options,
                        option -> option != null && option.object_id == paidIviPurchase.object_id);
                return new CollisionsResult(PaymentCollisionTypes.WAS_BOUGHT, boughtPurchaseOption != null ? boughtPurchaseOption : purchaseOptionToBuy);  // если не нашли соответствующий для откупленного сезона/фильма, то возвращаем тот, который хотим оплатить
            }
        } else {

            // A non-null match is preferred over the caller's object in each later result, and it
            // also blocks the cross-subscription, trial and separated-from-GUP checks.
            PurchaseOption paidPurchaseOption = BillingUtils.findSamePurchaseOption(purchaseOptionToBuy, productOptions.purchase_options);

            // When the loaded options hold no purchases, nothing can count as already bought, so
            // the WAS_BOUGHT check is skipped.
            if (ArrayUtils.notEmpty(productOptions.purchases)) {

                IviPurchase paidIviPurchase = productOptions.getPurchaseByObjectId(purchaseOptionToBuy.object_id);

                // A purchase counts when it is for the exact object or for a bundle that contains
                // that object.
                IviPurchase paidIviBundlePurchase = productOptions.getBundlePurchaseContainsObjectId(purchaseOptionToBuy.object_id);

                boolean isFlexToSubscription = from == ChatInitData.From.FLEX_MANAGEMENT_SUBSCRIPTION // запрос идет со страницы управления подпиской
                        && paidPurchaseOption != null // опцию покупки можно найти среди продуктовых опций
                        && paidPurchaseOption.isSubscription() // найденная подписка является сабскрипшеном
                        && (!paidPurchaseOption.hasAndroidPaymentOption() || paidPurchaseOption.hasDifferentPsMethods()); // проверка Flex subscription

                // When the request comes from the DOWNLOAD_CC screen and a matching option exists,
                // the item is not reported as already bought.
                boolean isPackagePurchase = paidPurchaseOption != null
                        && from == ChatInitData.From.DOWNLOAD_CC;

                // Either kind of purchase is enough, but the flex-to-subscription and package
                // exceptions let the flow continue to the later checks.
                if ((paidIviPurchase != null || paidIviBundlePurchase != null) && !isFlexToSubscription && !isPackagePurchase) {
                    return new CollisionsResult(PaymentCollisionTypes.WAS_BOUGHT, (paidPurchaseOption != null) ? paidPurchaseOption : purchaseOptionToBuy);
                }
            }

            // оплачиваемый контент относится к другой подписке
            if (data != null && alreadyPaidProductOptions != null && data.subscriptionId != alreadyPaidProductOptions.getCurrentSubscriptionId() && paidPurchaseOption == null) {
                // Here the paid content has no purchases, because the earlier branch catches that
                // case; only its first option decides the collision. Example: data.subscriptionId
                // 5 against current id 7, no matching option, a bundle first option and
                // data.isBundle false gives HAS_UPSALE_COLLISION with that first option.
                PurchaseOption purchaseOption = ArrayUtils.first(alreadyPaidProductOptions.purchase_options);
                if (purchaseOption != null && purchaseOption.bundle_subscription && !data.isBundle) {
                    return new CollisionsResult(PaymentCollisionTypes.HAS_UPSALE_COLLISION, purchaseOption);
                } else if (purchaseOption != null && !purchaseOption.bundle_subscription && data.isBundle) {
                    return new CollisionsResult(PaymentCollisionTypes.HAS_SEPARATED_COLLISION, purchaseOption);
                }
                //в любом другом случае возвращаем PaymentCollisionTypes.NONE
                return new CollisionsResult(PaymentCollisionTypes.NONE, purchaseOptionToBuy);
            }

            // A trial is refused when the loaded options list the object but no matching option
            // was found; the result carries no option, so getSubscriptionId returns -1.
            if (purchaseOptionToBuy.isTrial() && productOptions.hasPurchaseOption(purchaseOptionToBuy.object_id) && paidPurchaseOption == null) {
                return new CollisionsResult(PaymentCollisionTypes.TRIAL_NOT_AVAILABLE, null);
            } else {
                // Finds an option that offers an upsale from one of the currently active
                // subscriptions and whose child ids include the object being bought.
                PurchaseOption relatedPurchaseOption = ArrayUtils.find(productOptions.purchase_options,
                        option -> option != null && ArrayUtils.contains(option.upsale_purchases, purchase ->
                                purchase != null && ArrayUtils.containsValue(purchase.objectId, mSubscriptionController.getActiveSubscriptionsIds()))
                                && ArrayUtils.containsValue(purchaseOptionToBuy.object_id, option.objectChildIds));
                // Applies only to a subscription the user does not already have active; null data
                // counts as not a user action.
                if (purchaseOptionToBuy.object_type == ObjectType.SUBSCRIPTION &&
                        relatedPurchaseOption != null &&
                        !ArrayUtils.containsValue(purchaseOptionToBuy.object_id, mSubscriptionController.getActiveSubscriptionsIds()) &&
                        // the payment was not started by a user action
                        (data == null || !data.isUserAction)) {
                    return new CollisionsResult(PaymentCollisionTypes.HAS_UPSALE_COLLISION_FROM_GUP, relatedPurchaseOption);
                }
                // The variable is reused for a different search: an option whose object is a child
                // of the one being bought and is not yet active.
                relatedPurchaseOption = ArrayUtils.find(productOptions.purchase_options,
                        option -> option != null && ArrayUtils.containsValue(option.object_id, purchaseOptionToBuy.objectChildIds)
                                && !ArrayUtils.containsValue(option.object_id, mSubscriptionController.getActiveSubscriptionsIds()));
                // Only a bundle being bought with no matching option leads to the separated
                // collision toward such a child.
                if (purchaseOptionToBuy.bundle_subscription && paidPurchaseOption == null && relatedPurchaseOption != null) {
                    return new CollisionsResult(PaymentCollisionTypes.HAS_SEPARATED_COLLISION_FROM_GUP, relatedPurchaseOption);
                }

                boolean isNothingToBuy = from == ChatInitData.From.FLEX_MANAGEMENT_SUBSCRIPTION // запрос идет со страницы управления подпиской
                        && !ArrayUtils.contains(productOptions.purchase_options, option -> option.object_id == purchaseOptionToBuy.object_id); //нужной опции нет ни у одного из типов подписок
                // From the flex management screen, a missing option for the object leaves nothing
                // to buy, so the caller's option comes back with NOTHING_TO_BUY.
                if (isNothingToBuy) {
                    return new CollisionsResult(PaymentCollisionTypes.NOTHING_TO_BUY, purchaseOptionToBuy);
                }

                // No collision: the matched option from the loaded list is returned when found,
                // otherwise the caller's option.
                return new CollisionsResult(PaymentCollisionTypes.NONE,
                        paidPurchaseOption != null ? paidPurchaseOption : purchaseOptionToBuy);
            }
        }
    }

    public final Observable<PurchaseOptionsInteractor.PurchaseOptionsResult> getPurchaseOptions(int objectId, ObjectType objectType) {
        // Both boolean arguments are true, and withAllSubscriptions turns on the affiliate and
        // bundle flags on the same Parameters before the load starts.
        PurchaseOptionsInteractor.Parameters parameters = new PurchaseOptionsInteractor.Parameters(objectType, objectId, true, true).withAllSubscriptions();
        return mPurchaseOptionsInteractor.doBusinessLogic(parameters);
    }

    /**
     * Pairs the chosen collision type with the option the caller should continue with; the
     * constructor is private, so only the enclosing interactor creates instances.
     */
    public static final class CollisionsResult {

        /**
         * As built here, this is null only for TRIAL_NOT_AVAILABLE; every other result carries an
         * option.
         */
        public PurchaseOption purchaseOption;
        public PaymentCollisionTypes collisionType;

        private CollisionsResult(PaymentCollisionTypes collisionType, PurchaseOption purchaseOption) {
            this.collisionType = collisionType;
            this.purchaseOption = purchaseOption;
        }

        public int getSubscriptionId() {
            // -1 stands for no option; otherwise the option's object id is returned.
            return purchaseOption != null ? purchaseOption.object_id : -1;
        }
    }
}
