/*
 * Builds the GupState for one subscription's management screen from several repository streams,
 * then attaches its purchase options. getSubscriptionManagementState waits for the version, zips
 * subscriptions info, payment system accounts, landing subscriptions, a user segment and the
 * cancel-autorenewal button response into buildSubscriptionManagementState, then requests product
 * options and fills the options fields on that same state object. findSubscriptionPurchase is
 * shared by the state builder and getSubscriptionPurchase, so both select the purchase by one
 * rule.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.Segment;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentInfo;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.subscription.SubscriptionsInfo;
import ru.valvonex.models.kotlinmodels.homer.HomerBlock;
import ru.valvonex.models.kotlinmodels.homer.HomerButton;
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response;
import ru.valvonex.models.landing.LandingImage;
import ru.valvonex.models.landing.subscriptions.LandingSubscription;
import ru.valvonex.models.screen.state.BankCardState;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StringUtils;

public class GetSubscriptionManagementStateInteractor {

    public final ResourcesWrapper mResources;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final LandingRepository mLandingRepository;
    public final BillingRepository mBillingRepository;
    public final UserRepository mUserRepository;
    public final SubscriptionController mSubscriptionController;

    @Inject
    public GetSubscriptionManagementStateInteractor(
            final ResourcesWrapper resources,
            final VersionInfoProvider.Runner versionInfoProvider,
            final LandingRepository landingRepository,
            final BillingRepository billingRepository,
            final UserRepository userRepository,
            final SubscriptionController subscriptionController) {
        mResources = resources;
        mVersionInfoProvider = versionInfoProvider;
        mLandingRepository = landingRepository;
        mBillingRepository = billingRepository;
        mUserRepository = userRepository;
        mSubscriptionController = subscriptionController;
    }

    /**
     * version.first feeds both the landing and the segment requests. All five requests are created
     * inside the flatMap, so each version emission starts a fresh set. zip pairs emissions by
     * position, so one state is built per round, and none at all if any stream completes without
     * emitting.
     */
    public Observable<GupState> getSubscriptionManagementState(int subscriptionId) {
        return mVersionInfoProvider.fromVersion().flatMap(version -> {
            Observable<SubscriptionsInfo> subscriptionInfoObservable = mBillingRepository.getSubscriptionsInfo();
            Observable<PaymentSystemAccount[]> paymentSystemAccountsObservable = mBillingRepository.getPsAccounts();
            Observable<LandingSubscription[]> subscriptionsObservable = mLandingRepository.landingSubscriptions(version.first);
            Observable<Segment> userSegmentObservable = mUserRepository.getSegmentRx(version.first, "restart_tech_churn");
            Observable<ProfileButtonsV1Response> homerRequestObservable = mBillingRepository.getCancelAutoRenewalButton(subscriptionId);
            return Observable.zip(subscriptionInfoObservable, paymentSystemAccountsObservable, subscriptionsObservable, userSegmentObservable, homerRequestObservable,
                    (subscriptionsInfo, psAccounts, landingSubscriptions, userSegment, homerButtons) -> {
                        GupState state = buildSubscriptionManagementState(this, subscriptionId, subscriptionsInfo, psAccounts, landingSubscriptions, userSegment, homerButtons);
                        return state;
                    })
                    .<GupState>flatMap(state -> {
                        // Only the ANDROID method sets the third options flag; any other or null
                        // method passes false.
                        boolean isNativeIvi = PsMethod.ANDROID == state.getPsMethod();
                        return mBillingRepository.getSubscriptionProductOptions(true, true, isNativeIvi)
                                .map(productOptions -> {
                                    // No subscription option of this subscription leaves the options state null.
                                    final PurchaseOption[] options = productOptions.getSubscriptionPurchaseOptions(subscriptionId);
                                    if (options != null) {
                                        state.productOptionsState = PurchaseOptionsStateFactory.INSTANCE.create(mResources, mSubscriptionController, subscriptionId, options);
                                        // Counts the options the factory produced, which need not
                                        // equal the raw options array length.
                                        state.optionCount = state.productOptionsState.getSubscriptionOptions().length;
                                    }
                                    return state;
                                });
                    });
        });
    }

    /**
     * The id of the user's purchase of the subscription (the one whose autorenewal the screen
     * turns on again); nothing is emitted when the subscriptions info holds no such purchase.
     */
    public Observable<Long> getSubscriptionPurchase(int subscriptionId) {
        return mBillingRepository.getSubscriptionsInfo().flatMap(subscriptionsInfo -> {
            IviPurchase purchase = findSubscriptionPurchase(subscriptionsInfo, subscriptionId);
            return purchase == null ? Observable.<Long>empty() : Observable.just(purchase.id);
        });
    }

    /** The SVOD purchase in the subscriptions info whose object is the subscription, or null. */
    private static IviPurchase findSubscriptionPurchase(SubscriptionsInfo subscriptionsInfo, int subscriptionId) {
        return ArrayUtils.find(subscriptionsInfo.subscriptions, iviPurchase -> iviPurchase != null && iviPurchase.isSvod() && iviPurchase.object_id == subscriptionId);
    }

    /**
     * Fills the state in three independent parts: purchase payment and renewal details, landing
     * name and background, and the cancel autorenewal button. A missing purchase or landing entry
     * leaves those fields at GupState defaults. interactorContext supplies only the resources. The
     * purchase from subscriptionsInfo is changed in place when its payment info is dropped.
     */
    private static GupState buildSubscriptionManagementState(GetSubscriptionManagementStateInteractor interactorContext, int subscriptionId, SubscriptionsInfo subscriptionsInfo, PaymentSystemAccount[] psAccounts, LandingSubscription[] landingSubscriptions, Segment userSegment, ProfileButtonsV1Response homerButtonsResponse) {
        GupState state = new GupState();
        state.subscriptionId = subscriptionId;

        IviPurchase purchase = findSubscriptionPurchase(subscriptionsInfo, subscriptionId);
        if (purchase != null) {
            Long accountId = null;
            PaymentInfo paymentInfo = purchase.paymentInfo;
            if (paymentInfo != null) {
                accountId = paymentInfo.account_id;
            }
            // Stays false when psAccounts is null or the purchase has no account id; otherwise it
            // turns true at the first account with that id.
            boolean isFound = false;
            if (psAccounts != null) {
                for (PaymentSystemAccount psAccount : psAccounts) {
                    if (accountId != null && psAccount.id == accountId) {
                        isFound = true;
                        break;
                    }
                }
            }

            // A card or SberPay payment whose account is no longer linked is not shown
            if (!isFound && (purchase.getRenewalPsMethod() == PsMethod.CARD || purchase.getRenewalPsMethod() == PsMethod.SBERPAY)) {
                // With paymentInfo null, no bank card state is built below for this purchase.
                purchase.paymentInfo = null;
            }
            // Card and SberPay share one BankCardState shape; the expiry goes through
            // DateUtils.formatCardDate.
            if (purchase.hasCard() || purchase.hasSberpay()) {
                PaymentInfo paymentInfo1 = purchase.paymentInfo;
                if (paymentInfo1 != null) {
                    BankCardState bankCardState = new BankCardState();
                    bankCardState.id = paymentInfo1.account_id;
                    bankCardState.bank = paymentInfo1.bank_key;
                    bankCardState.cardNumber = paymentInfo1.title;
                    bankCardState.expiryDate = DateUtils.formatCardDate(paymentInfo1.expires);
                    bankCardState.psType = paymentInfo1.ps_type;
                    state.bankCardState = bankCardState;
                }
            }
            String title = "";

            final PsMethod renewPsMethod = purchase.getRenewalPsMethod();
            String psTitle = purchase.paymentInfo != null ? purchase.paymentInfo.ps_display_name : null;
            // A null renewal method leaves the title empty. The four listed methods each get their
            // own string. Any other method gets a formatted string with the payment system's
            // display name, or stays empty when that name is blank or missing.
            if (renewPsMethod != null) {
                switch (renewPsMethod) {
                    case CARD:
                        title = interactorContext.mResources.getString(2131954599);
                        break;
                    case SBERPAY:
                        title = interactorContext.mResources.getString(2131954610);
                        break;
                    case IVI:
                        title = interactorContext.mResources.getString(2131954607);
                        break;
                    case CERTIFICATE:
                        title = interactorContext.mResources.getString(2131954602);
                        break;
                    default:
                        if (StringUtils.nonBlank(psTitle)) {
                            title = interactorContext.mResources.getString(2131954606, psTitle);
                        }
                }
            }
            state.psMethodTitle = title;

            state.purchase = purchase;
            // The button also requires the purchase to be overdue.
            state.hasForceRenewButton = userSegment != null
                    && userSegment.restart_tech_churn && purchase.is_overdue;
        }
        // Matched by landing id; with no matching entry, subscriptionName, background URL and
        // title stay unset.
        LandingSubscription subscriptionLandingInfo = ArrayUtils.find(landingSubscriptions, subscription -> subscription.id == subscriptionId);
        if (subscriptionLandingInfo != null) {
            state.subscriptionName = subscriptionLandingInfo.title;
            LandingImage landingImage = subscriptionLandingInfo.gupBackground;
            if (landingImage != null) {
                state.subscriptionBackgroundUrl = landingImage.url;
            }
            state.title = interactorContext.mResources.getString(2131954611, state.subscriptionName);
        }
        // Only the first button of the first block is used; later blocks and buttons are ignored.
        HomerButton button = null;
        HomerBlock[] blocks = homerButtonsResponse.blocks;
        if (blocks != null) {
            HomerBlock block = blocks.length == 0 ? null : blocks[0];
            if (block != null) {
                HomerButton[] buttons = block.buttons;
                if (buttons != null) {
                    button = buttons.length == 0 ? null : buttons[0];
                }
            }
        }
        // Depends on blocks alone: null counts as visible, an empty array hides the button, and
        // any non-empty array shows it even if its first block or button is null. Example: blocks
        // = [] gives false; one block without buttons gives true with the default title.
        state.isCancelAutoRenewalButtonVisible = blocks == null ? true : blocks.length > 0;
        // Without a button, or when its shortest main caption is empty, the default string is
        // used; the rocket interactor reports its disable autorenew impression with that same
        // resource id.
        if (button != null && !StringUtils.isEmpty(button.captions.main.shortest)) {
            state.cancelRenewalButtonTitle = button.captions.main.shortest;
        } else {
            state.cancelRenewalButtonTitle = interactorContext.mResources.getString(2131953725);
        }
        return state;
    }
}
