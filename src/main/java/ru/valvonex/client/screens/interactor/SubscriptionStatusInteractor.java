/*
 * Turns the current version info and the user's subscription purchase into a SubscriptionStatus
 * for display. doBusinessLogic chains the version runner, the repository's subscription lookup
 * and, for some payment methods, a balance lookup, while create copies purchase and payment fields
 * into the status. Along the way it compares the purchase's active state with the user
 * controller's and asks Auth to refresh subscription options when they differ. The
 * isPsMethodAvailable flag is filled in only after create returns, so create alone leaves it
 * false.
 */
package ru.valvonex.client.screens.interactor;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentInfo;
import ru.valvonex.models.billing.PsIcons;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.uikit.UiKitBankCardSystem;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;

public final class SubscriptionStatusInteractor {

    private final VersionInfoProvider.Runner mVersionInfoProviderRunner;
    private final UserRepository mUserRepository;
    private final UserController mUserController;
    private final Auth mAuth;
    private ServerTimeProvider mTime;

    @Inject
    public SubscriptionStatusInteractor(VersionInfoProvider.Runner versionInfoProviderRunner,
                                        UserRepository repository,
                                        UserController userController,
                                        Auth auth,
                                        TimeProvider timeProvider) {
        mVersionInfoProviderRunner = versionInfoProviderRunner;
        mUserRepository = repository;
        mUserController = userController;
        mAuth = auth;
        // The cast requires the injected TimeProvider to be a ServerTimeProvider; any other
        // implementation throws ClassCastException here, at construction time.
        mTime = (ServerTimeProvider) timeProvider;
    }

    /**
     * Emits a SubscriptionStatus for every purchase the repository emits for every version value;
     * both flatMaps pass Integer.MAX_VALUE as maxConcurrency, so inner streams run without limit
     * and their results can interleave.
     */
    public Observable<SubscriptionStatus> doBusinessLogic() {
        return mVersionInfoProviderRunner.fromVersion().flatMap(versionInfoPair ->
                mUserRepository.getSubscriptionInfo(versionInfoPair.first).flatMap(iviPurchase -> {
                    final boolean isRenewEnabled = iviPurchase.isRenewEnable();
                    // Active means the status is present, successful and the purchase has not
                    // expired; the same rule is repeated in create.
                    final boolean isActiveSubscription = iviPurchase.status != null
                            && iviPurchase.status.isSuccessful() && !iviPurchase.isExpired();
                    // Runs on every emitted purchase, before the status is built, so a mismatch
                    // with the controller's cached state triggers a refresh each time it is seen.
                    if (isActiveSubscription != mUserController.hasActiveSubscription()) {
                        mAuth.updateSubscriptionOptions();
                    }
                    PaymentInfo paymentInfo = iviPurchase.paymentInfo;
                    SubscriptionStatus subscriptionStatus = SubscriptionStatus.create(iviPurchase, versionInfoPair, mTime);
                    // Only an active subscription with renewal enabled can have an available
                    // payment method; every other case falls through to the false below.
                    if (isActiveSubscription && isRenewEnabled) {
                        // Since && binds tighter than ||, this matches an IVI payment, or a
                        // certificate whose renewal key is IVI.
                        if (paymentInfo != null && (paymentInfo.ps_method == PsMethod.IVI
                                || paymentInfo.ps_method == PsMethod.CERTIFICATE && paymentInfo.renewal_ps_key == PsKey.IVI)) {
                            return mUserRepository.getUserBalance(versionInfoPair.first).map(balance -> {
                                // Renewal from the account needs enough balance: balance 300
                                // against user_price 299 gives true, while 299 against 300 gives
                                // false.
                                subscriptionStatus.isPsMethodAvailable = balance.balance >= paymentInfo.user_price;
                                return subscriptionStatus;
                            });
                        }
                        if (paymentInfo != null && (paymentInfo.ps_method == PsMethod.CARD
                                || paymentInfo.ps_method == PsMethod.CERTIFICATE && paymentInfo.renewal_ps_key == PsKey.CARDS)) {
                            // A card payment, or a certificate renewed from cards, counts as
                            // available unless the card is flagged as expiring.
                            subscriptionStatus.isPsMethodAvailable = !paymentInfo.expiring;
                            return Observable.just(subscriptionStatus);
                        }
                        // Any other method is available only if it appears in the list of methods
                        // supported with Google Play; a missing paymentInfo yields false.
                        subscriptionStatus.isPsMethodAvailable =
                                paymentInfo != null && ArrayUtils.containsInstance(BillingUtils.AVAILABLE_PS_METHODS_WITH_GOOGLE_PLAY, paymentInfo.ps_method);
                        return Observable.just(subscriptionStatus);
                    }
                    subscriptionStatus.isPsMethodAvailable = false;
                    return Observable.just(subscriptionStatus);
                }, Integer.MAX_VALUE), Integer.MAX_VALUE);
    }

    /**
     * Display data for one purchase; all fields except isPsMethodAvailable and cardStatus are
     * final and are set once through create.
     */
    public static final class SubscriptionStatus {
        public final int id;
        public final boolean hasInactiveSubscription;
        public final boolean hasActiveSubscription;
        public final boolean isRenewEnabled;
        public final boolean isOverdue;
        public final int renewalPeriodSeconds;
        public final long finishTime;
        public final long nextRenewalTryTime;
        public final float priceValue;
        public final String currency;
        public final PsMethod psMethod;
        public final PsMethod renewalPsMethod;
        public final PsIcons psIcons;
        public final String title;
        public final String status;
        public final String displayName;
        /**
         * Not set by the constructor, so it starts false; doBusinessLogic assigns it after create.
         */
        public boolean isPsMethodAvailable;

        /**
         * Non-null only when the purchase is paid by card and its renewal method is CARD.
         */
        public CardStatus cardStatus;

        public static SubscriptionStatus create(IviPurchase iviPurchase, VersionData versionInfoPair, ServerTimeProvider serverTimeProvider) {
            // The renewal retry phase counts as inactive even before expiry, so a successful,
            // unexpired purchase in retry ends up with both hasInactiveSubscription and
            // hasActiveSubscription true.
            final boolean isRenewalRetryPhase = iviPurchase.isOnRenewalRetryPhase(versionInfoPair.second);
            final boolean isRenewEnabled = iviPurchase.isRenewEnable();
            final boolean hasInactiveSubscription = (iviPurchase.status != null && iviPurchase.isExpired()) || isRenewalRetryPhase;
            final boolean hasActiveSubscription = (iviPurchase.status != null && iviPurchase.status.isSuccessful()) && !iviPurchase.isExpired();
            // Every payment-derived field below becomes null when paymentInfo is missing.
            final boolean hasPaymentInfo = iviPurchase.paymentInfo != null;
            final PaymentInfo paymentInfo = iviPurchase.paymentInfo;
            // Arguments are positional and must follow the constructor's order, in which
            // cardStatus sits between renewalPsMethod and psIcons; the card's expired flag
            // compares paymentInfo.expires with the server clock, and a missing ps_type passes
            // null to fromPsType.
            return new SubscriptionStatus(
                    (int) iviPurchase.id,
                    hasInactiveSubscription,
                    hasActiveSubscription,
                    isRenewEnabled,
                    iviPurchase.is_overdue,
                    iviPurchase.renew_period_seconds,
                    iviPurchase.finish_time,
                    iviPurchase.next_renewal_try_time,
                    iviPurchase.renewal_price,
                    hasPaymentInfo ? paymentInfo.currency : null,
                    hasPaymentInfo ? paymentInfo.ps_method : null,
                    hasPaymentInfo ? paymentInfo.renewal_ps_method : null,
                    (iviPurchase.isPaydByCard() && PsMethod.CARD == paymentInfo.renewal_ps_method) ?
                            new CardStatus(
                                    paymentInfo.account_id,
                                    paymentInfo.bank_key,
                                    paymentInfo.title,
                                    DateUtils.formatCardDate(paymentInfo.expires),
                                    paymentInfo.expiring,
                                    paymentInfo.expires < serverTimeProvider.getServerTime(),
                                    UiKitBankCardSystem.fromPsType(paymentInfo.ps_type == null ? null : paymentInfo.ps_type.getToken())) : null,
                    hasPaymentInfo ? paymentInfo.ps_icons : null,
                    iviPurchase.getSubscriptionStatus().text,
                    iviPurchase.getSubscriptionComment().text,
                    hasPaymentInfo ? paymentInfo.ps_display_name : null
            );
        }

        /**
         * Private, so create is the only way to build an instance.
         */
        private SubscriptionStatus(final int id,
                                   final boolean hasInactiveSubscription,
                                   final boolean hasActiveSubscription,
                                   final boolean isRenewEnabled,
                                   final boolean isOverdue,
                                   final int renewalPeriodSeconds,
                                   final long finishTime,
                                   final long nextRenewalTryTime,
                                   final float priceValue,
                                   final String currency,
                                   final PsMethod psMethod,
                                   final PsMethod renewalPsMethod,
                                   final CardStatus cardStatus,
                                   final PsIcons psIcons,
                                   final String title, final String status, final String displayName) {
            this.id = id;
            this.hasInactiveSubscription = hasInactiveSubscription;
            this.hasActiveSubscription = hasActiveSubscription;
            this.isRenewEnabled = isRenewEnabled;
            this.isOverdue = isOverdue;
            this.renewalPeriodSeconds = renewalPeriodSeconds;
            this.finishTime = finishTime;
            this.nextRenewalTryTime = nextRenewalTryTime;
            this.priceValue = priceValue;
            this.currency = currency;
            this.psMethod = psMethod;
            this.renewalPsMethod = renewalPsMethod;
            this.cardStatus = cardStatus;
            this.psIcons = psIcons;
            this.title = title;
            this.status = status;
            this.displayName = displayName;
        }


    }

    /**
     * Card details shown for a card-renewed subscription; expired is computed once against server
     * time when create runs, so it does not update as time passes.
     */
    public static final class CardStatus {
        public final long accountId;
        public final String bank;
        public final String cardNumber;
        /**
         * Holds the text produced by DateUtils.formatCardDate, not the raw expiry value.
         */
        public final String expiryDate;
        public final boolean expiring;
        public final boolean expired;
        public UiKitBankCardSystem cardSystem;

        public CardStatus(final long accountId, final String bank, final String cardNumber, final String expiryDate, final boolean expiring, final boolean expired, final UiKitBankCardSystem cardSystem) {
            this.accountId = accountId;
            this.bank = bank;
            this.cardNumber = cardNumber;
            this.expiryDate = expiryDate;
            this.expiring = expiring;
            this.expired = expired;
            this.cardSystem = cardSystem;
        }

    }
}
