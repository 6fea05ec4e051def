/*
 * Decides whether a requested purchase collides with something the user already owns or with
 * another offer, and returns a collision type together with the option to act on. doBusinessLogic
 * loads product options for the requested object. When the payment data names a content id, it
 * also loads options for that object and zips both into createPaymentCollisionsResult. That method
 * checks its rules in a fixed order and returns at the first match, consulting the master profile
 * id from UserController and the active subscription ids from SubscriptionController. The rules
 * are an existing purchase on the checked object, a purchase of the same object or a containing
 * bundle, a bundle versus separate mismatch, an unavailable trial, an upsale from an active
 * subscription, a separate option inside a bundle, and nothing to buy in flex management. If none
 * applies, the result is NONE.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingUtils;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.constants.PaymentCollisionTypes;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;
import ru.valvonex.utils.ArrayUtils;

public class PaymentCollisionsInteractor {
    public final BillingRepository mBillingRepository;
    public final SubscriptionController mSubscriptionController;
    public final UserController mUserController;

    @Inject
    public PaymentCollisionsInteractor(BillingRepository billingRepository,
                                       SubscriptionController subscriptionController,
                                       UserController userController) {
        mBillingRepository = billingRepository;
        mSubscriptionController = subscriptionController;
        mUserController = userController;
    }

    /**
     * option must be non-null. A null subscriptionPaymentData or a contentId of 0 leads to a
     * single request, and createPaymentCollisionsResult then receives null checked options.
     */
    public final Observable<CollisionsResult> doBusinessLogic(final PurchaseOption option,
                                                        final SubscriptionPaymentData subscriptionPaymentData,
                                                        final ChatInitData.From from,
                                                        final NavigationContext context) {
        final BillingRepository repository = mBillingRepository;
        if (subscriptionPaymentData == null || subscriptionPaymentData.contentId == 0) {
            final int objectId = option.object_id;
            // For subscriptions the request ignores object_id and asks for subscription options;
            // any other type is fetched by type and id.
            return (option.object_type == ObjectType.SUBSCRIPTION
                    ? repository.getSubscriptionProductOptions(false, true, true)
                    : repository.getAnyContentProductOptions(option.object_type, objectId, true))
                    .flatMap((productOptions) ->
                            Observable.just(createPaymentCollisionsResult(option, subscriptionPaymentData, productOptions, null, from, context))
                    );

        } else {
            final int objectId = option.object_id;
            final Observable<ProductOptions> forUnchecked = option.object_type == ObjectType.SUBSCRIPTION
                    ? repository.getSubscriptionProductOptions(false, true, true)
                    : repository.getAnyContentProductOptions(option.object_type, objectId, true);

            // The second request targets the object named by the payment data, and its options
            // become checkedProductOptions below.
            final int uncheckedObjectId = subscriptionPaymentData.contentId;
            final Observable<ProductOptions> forChecked = subscriptionPaymentData.objectType == ObjectType.SUBSCRIPTION
                    ? repository.getSubscriptionProductOptions(false, true, true)
                    : repository.getAnyContentProductOptions(subscriptionPaymentData.objectType, uncheckedObjectId, true);

            // zip emits only once both requests have emitted, pairing their values in order, and
            // an error from either one ends the stream with that error.
            return Observable.zip(forUnchecked, forChecked, (unchecked, checked) ->
                    createPaymentCollisionsResult(option, subscriptionPaymentData, unchecked, checked, from, context)
            );
        }
    }

    /**
     * The checks below must keep their order, because each one returns and later rules assume the
     * earlier ones did not match.
     */
    public final CollisionsResult createPaymentCollisionsResult(PurchaseOption purchaseOption,
                                                           SubscriptionPaymentData subscriptionPaymentData,
                                                           ProductOptions uncheckedProductOptions,
                                                           ProductOptions checkedProductOptions,
                                                           ChatInitData.From from,
                                                           final NavigationContext context) {
        final UserController userController = mUserController;
        // Any purchase present on the checked object ends here with WAS_BOUGHT; only the chosen
        // option differs.
        if (checkedProductOptions != null && ArrayUtils.notEmpty(checkedProductOptions.purchases)) {
            final IviPurchase checkedSvod = ArrayUtils.find(checkedProductOptions.purchases, (purchase -> purchase != null && purchase.isSvod()));
            final boolean isSvodCheck = checkedSvod != null;
            // An SVOD purchase counts only when it was made by the master profile; otherwise the
            // code falls through to the TVOD/EST lookup.
            final boolean isMasterCheck = checkedSvod != null && checkedSvod.user_id == userController.getMasterProfileId();
            if (isSvodCheck && isMasterCheck) {
                final IviPurchase checked = ArrayUtils.find(checkedProductOptions.purchases, (purchase -> purchase != null && purchase.isSvod()));
                // Matches the requested object's option whose duration equals the purchase's
                // renewal period and whose object id is the same, and falls back to the requested
                // option when none fits.
                final PurchaseOption checkedPurchaseOption = ArrayUtils.find(uncheckedProductOptions.purchase_options,
                        (option -> option != null && option.duration == checked.renew_period_seconds && option.object_id == checked.object_id));
                return new CollisionsResult(PaymentCollisionTypes.WAS_BOUGHT, checkedPurchaseOption != null ? checkedPurchaseOption : purchaseOption);
            }
            final IviPurchase checkedTvodEst = ArrayUtils.find(checkedProductOptions.purchases,
                    (purchase -> purchase != null && (purchase.isTvod() || purchase.isEst())));
            final PurchaseOption checkedTvodPurchaseOption = ArrayUtils.find(uncheckedProductOptions.purchase_options,
                    (option -> option != null && option.object_id == checkedTvodEst.object_id));
            return new CollisionsResult(PaymentCollisionTypes.WAS_BOUGHT, checkedTvodPurchaseOption != null ? checkedTvodPurchaseOption : purchaseOption);
        }
        // Holds the option among the requested object's options that BillingUtils treats as the
        // same as purchaseOption, or null. Several later rules depend on whether it was found.
        final PurchaseOption checkedPurchaseOptionSame = BillingUtils.findSamePurchaseOption(purchaseOption, uncheckedProductOptions.purchase_options);

        if (ArrayUtils.notEmpty(uncheckedProductOptions.purchases)) {
            final int objectId = purchaseOption.object_id;

            // Looks for a direct purchase of the requested object.
            final IviPurchase purchase = ArrayUtils.find(uncheckedProductOptions.purchases, (iviPurchase -> iviPurchase != null && iviPurchase.object_id == objectId));
            final boolean isCurrentMasterProfileUncheck = purchase != null && purchase.user_id == userController.getMasterProfileId();
            final int objectId1 = purchaseOption.object_id;
            // Collects bundle subscriptions that list the requested object among their children.
            // For example, when object 5 is requested, a bundle option with objectChildIds [5, 7]
            // is collected.
            final ArrayList<PurchaseOption> bundleOptions = new ArrayList<>();
            if (uncheckedProductOptions.purchase_options != null) {
                for (final PurchaseOption option : uncheckedProductOptions.purchase_options) {
                    if (option != null && option.bundle_subscription
                            && ArrayUtils.containsValue(objectId1, option.objectChildIds)) {
                        bundleOptions.add(option);
                    }
                }
            }
            // bundles containing the option, null when there are none
            final PurchaseOption[] result = bundleOptions.isEmpty() ? null : bundleOptions.toArray(new PurchaseOption[0]);

            // Looks for a purchase of any collected bundle; an empty list is turned into null
            // above, so this finds nothing in that case.
            final IviPurchase purchaseMaster = ArrayUtils.find(uncheckedProductOptions.purchases, (iviPurchase ->
                    iviPurchase != null && result != null
                            && ArrayUtils.contains(result, (option) -> option != null && option.object_id == iviPurchase.object_id)));
            final boolean isCurrentMasterProfileCheck = purchaseMaster != null && purchaseMaster.user_id == userController.getMasterProfileId();
            // Purchases made under flex management may still continue when the matching
            // subscription option has no Android payment option or has differing payment methods.
            final boolean isDifferentPaymentCheckedFlex = checkedPurchaseOptionSame != null
                    && from == ChatInitData.From.FLEX_MANAGEMENT_SUBSCRIPTION
                    && checkedPurchaseOptionSame.isSubscription()
                    && (checkedPurchaseOptionSame.getPaymentOption(PsMethod.ANDROID) == null || checkedPurchaseOptionSame.hasDifferentPsMethods());
            final boolean allowDownloadForCc = checkedPurchaseOptionSame != null && context == NavigationContext.DOWNLOAD_FROM_CC;
            final boolean allowGoToPaymentFromAction = checkedPurchaseOptionSame != null && context == NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION;
            // Because && binds tighter than ||, a direct purchase or a bundle purchase by the
            // master profile is enough. The three exceptions only need checkedPurchaseOptionSame
            // plus the right source or navigation context.
            if ((purchase != null && isCurrentMasterProfileUncheck || purchaseMaster != null && isCurrentMasterProfileCheck) && !isDifferentPaymentCheckedFlex
                    && !allowDownloadForCc && !allowGoToPaymentFromAction) {
                return new CollisionsResult(PaymentCollisionTypes.WAS_BOUGHT, checkedPurchaseOptionSame != null ? checkedPurchaseOptionSame : purchaseOption);
            }
        }

        // When the payment data points at a different subscription and no same option exists, the
        // first checked option's bundle flag is compared with isBundle. A bundle offered against a
        // non-bundle gives an upsale, and the reverse gives a separated collision.
        if (subscriptionPaymentData != null && checkedProductOptions != null) {
            if (subscriptionPaymentData.subscriptionId != checkedProductOptions.getSubscriptionId()) {
                if (checkedPurchaseOptionSame == null) {
                    final PurchaseOption purchaseOptionFirst = ArrayUtils.first(checkedProductOptions.purchase_options);
                    if (purchaseOptionFirst != null && purchaseOptionFirst.bundle_subscription && !subscriptionPaymentData.isBundle) {
                        return new CollisionsResult(PaymentCollisionTypes.HAS_UPSALE_COLLISION, purchaseOptionFirst);
                    } else if (purchaseOptionFirst != null && !purchaseOptionFirst.bundle_subscription && subscriptionPaymentData.isBundle) {
                        return new CollisionsResult(PaymentCollisionTypes.HAS_SEPARATED_COLLISION, purchaseOptionFirst);
                    }
                    // With a differing subscription and no same option, the result is NONE even
                    // when the bundle flags agree, and every rule below is skipped.
                    return new CollisionsResult(PaymentCollisionTypes.NONE, purchaseOption);
                }
            }
        }

        // A trial is reported unavailable when the requested object does appear among the options
        // but BillingUtils found no same option. In that case no option is returned.
        if (purchaseOption.trial) {
            final int objectId = purchaseOption.object_id;
            final PurchaseOption result = ArrayUtils.find(uncheckedProductOptions.purchase_options,
                    (option -> option != null && option.object_id == objectId));
            if (result != null && checkedPurchaseOptionSame == null) {
                return new CollisionsResult(PaymentCollisionTypes.TRIAL_NOT_AVAILABLE, null);
            }
        }

        // Finds an option whose upsale purchases include an active subscription id and whose
        // children include the requested object.
        final PurchaseOption upsaleOption = ArrayUtils.find(uncheckedProductOptions.purchase_options,
                option -> option != null && ArrayUtils.contains(option.upsale_purchases, purchase ->
                                        purchase != null && ArrayUtils.containsValue(purchase.objectId, mSubscriptionController.getActiveSubscriptionsIds()))
                                && ArrayUtils.containsValue(purchaseOption.object_id, (option.objectChildIds))
        );

        if (upsaleOption != null) {
            // The upsale applies only to a subscription the user does not already have active and
            // only when no explicit user action is recorded; null payment data counts as no user
            // action.
            if (purchaseOption.object_type == ObjectType.SUBSCRIPTION
                    && !ArrayUtils.containsValue(purchaseOption.object_id, mSubscriptionController.getActiveSubscriptionsIds())
                    && (subscriptionPaymentData == null || !subscriptionPaymentData.isUserAction)) {
                return new CollisionsResult(PaymentCollisionTypes.HAS_UPSALE_COLLISION_FROM_GUP, upsaleOption);
            }
        }

        // Finds an option for one of the requested object's children that is not currently active.
        final PurchaseOption optionBySuit = ArrayUtils.find(uncheckedProductOptions.purchase_options,
                 option -> option != null && ArrayUtils.containsValue(option.object_id, purchaseOption.objectChildIds)
                         && !ArrayUtils.containsValue(option.object_id, mSubscriptionController.getActiveSubscriptionsIds())
        );

        // A bundle request with no same option but with such a child option offers the separate
        // child instead.
        if (purchaseOption.bundle_subscription && checkedPurchaseOptionSame == null && optionBySuit != null) {
            return new CollisionsResult(PaymentCollisionTypes.HAS_SEPARATED_COLLISION_FROM_GUP, optionBySuit);
        }

        // In flex management, a request with no option of the same object id among the loaded
        // options yields NOTHING_TO_BUY.
        if (from == ChatInitData.From.FLEX_MANAGEMENT_SUBSCRIPTION
                && !ArrayUtils.contains(uncheckedProductOptions.purchase_options, (option) -> option.object_id == purchaseOption.object_id)) {
            return new CollisionsResult(PaymentCollisionTypes.NOTHING_TO_BUY, purchaseOption);
        }

        // Prefers the same option found by BillingUtils so that the caller proceeds with the
        // loaded variant of the requested option.
        return new CollisionsResult(PaymentCollisionTypes.NONE, checkedPurchaseOptionSame != null ? checkedPurchaseOptionSame : purchaseOption);
    }

    /**
     * An immutable pair of collision type and option, created only by this interactor through its
     * private constructor. The option is null in the TRIAL_NOT_AVAILABLE case.
     */
    public static final class CollisionsResult {
        public final PaymentCollisionTypes collisionType;
        public final PurchaseOption purchaseOption;

        private CollisionsResult(final PaymentCollisionTypes collisionType,
                                 final PurchaseOption purchaseOption) {
            this.collisionType = collisionType;
            this.purchaseOption = purchaseOption;
        }
    }
}
