/*
 * Loads the user's subscriptions from the billing repository and converts each purchase into a
 * SubscriptionStatus for display. doBusinessLogic first takes a version pair, uses its first
 * element for the repository request and its second for renewal-retry checks, maps every purchase
 * through createSubscriptionStatus, wraps the results with the general status and button label,
 * and then asks Auth to update subscription options. createSubscriptionStatus is static, so it
 * also builds a placeholder status from an empty purchase without an interactor instance.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BankCardStatus;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentInfo;
import ru.valvonex.models.billing.PsIcons;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.subscription.PageElement;
import ru.valvonex.models.billing.subscription.SubscriptionStatus;
import ru.valvonex.models.billing.subscription.SubscriptionsStatus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;

/**
 * Интерактор получения основного статуса подписки.
 * Работает с BillingRepository
 */
@BasePresenterScope
public class SubscriptionsStatusInteractor implements Interactor<SubscriptionsStatus, Void> {

    private final BillingRepository mBillingRepository;
    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final Auth mAuth;
    private final TimeProvider mTime;

    @Inject
    public SubscriptionsStatusInteractor(VersionInfoProvider.Runner vip,
                                        BillingRepository billingRepository,
                                         Auth auth,
                                         TimeProvider time) {
        mVersionInfoProvider = vip;
        mBillingRepository = billingRepository;
        mAuth = auth;
        mTime = time;
    }

    @Override
    public Observable<SubscriptionsStatus> doBusinessLogic(Void useless) {
        // The pair's first element is what the repository needs to request the list, the second is
        // the VersionInfo passed to each purchase; every emission from the version source starts a
        // new request through flatMap.
        return mVersionInfoProvider.fromVersion()
                .flatMap(pair -> mBillingRepository.getSubscriptionsInfo(pair.first)
                        .map(subscriptionsInfo -> {
                            final VersionInfo versionInfo = pair.second;
                            final List<SubscriptionStatus> subscriptionStatuses = new ArrayList<>();
                            // An empty subscriptions array yields an empty status array, so
                            // consumers receive an array they can iterate.
                            if (!ArrayUtils.isEmpty(subscriptionsInfo.subscriptions)) {
                                for (IviPurchase subscription : subscriptionsInfo.subscriptions) {
                                    subscriptionStatuses.add(createSubscriptionStatus(subscription,
                                            versionInfo, mTime));
                                }
                            }

                            // Statuses keep the same order as the purchases returned by the
                            // repository.
                            return new SubscriptionsStatus(subscriptionStatuses
                                            .toArray(new SubscriptionStatus[subscriptionStatuses.size()]),
                                    subscriptionsInfo.getGeneralStatus(), subscriptionsInfo.getGeneralButtonLabel());

                        })
                        .doOnNext(subscriptionsStatus -> mAuth.updateSubscriptionOptions()));
    }

    /**
     * Builds a status from a default IviPurchase with null version info and time provider; the
     * time provider is read only inside the card branch, which requires the purchase to report
     * card payment.
     */
    public static SubscriptionStatus createEmptySubscriptionStatus() {
        return createSubscriptionStatus(new IviPurchase(), null, null);
    }

    public static SubscriptionStatus createSubscriptionStatus(IviPurchase subscription,
                                                               VersionInfo vi,
                                                               ServerTimeProvider timeProvider) {
        final PaymentInfo paymentInfo = subscription.paymentInfo;
        final boolean hasPaymentInfo = paymentInfo != null;
        int id = subscription.id;
        // Inactive means an existing status has expired or the purchase is in its renewal-retry
        // phase for the given version info; active needs a status, success and no expiry, so both
        // can be false, for example with a null status outside retry.
        final boolean isInactive = (subscription.status != null && subscription.isExpired())
                || subscription.isOnRenewalRetryPhase(vi);
        final boolean isActive = subscription.status != null
                && subscription.isSuccessful() && !subscription.isExpired();
        boolean isRenewEnable = subscription.isRenewEnable();
        boolean is_overdue = subscription.is_overdue;
        int renew_period_seconds = subscription.renew_period_seconds;
        long finish_time = subscription.finish_time;
        // Payment-derived fields fall back to null when paymentInfo is missing, so a status can
        // still be built.
        String currency = hasPaymentInfo ? paymentInfo.currency : null;
        PsMethod ps_method = hasPaymentInfo ? paymentInfo.ps_method : null;
        PsMethod renewal_ps_method = hasPaymentInfo ? paymentInfo.renewal_ps_method : null;

        //bank and status
        BankCardStatus bankCardStatus = null;
        // Card details are built only when the purchase reports card payment and renewal also goes
        // by CARD; the expired flag is true when paymentInfo.expires is earlier than the current
        // server time.
        if (subscription.isPaydByCard() && PsMethod.CARD == paymentInfo.renewal_ps_method) {
            final String formattedCardDate = DateUtils.formatCardDate(paymentInfo.expires);
            bankCardStatus = BankCardStatus.create(paymentInfo.account_id, paymentInfo.bank_key,
                    paymentInfo.title, formattedCardDate, paymentInfo.isExpiring,
                    paymentInfo.expires < timeProvider.getServerTime(),
                    paymentInfo.ps_type);
        }

        PsIcons ps_icons = hasPaymentInfo ? paymentInfo.ps_icons : null;
        PageElement subscription_status = subscription.getSubscriptionStatus();
        PageElement subscription_status_short = subscription.getSubscriptionStatusShort();
        PageElement subscription_comment = subscription.getSubscriptionComment();
        String ps_display_name = hasPaymentInfo ? paymentInfo.ps_display_name : null;
        boolean isConfidencePeriod = subscription.isConfidencePeriod;
        String productId = subscription.productId;
        int objectId = subscription.object_id;

        // A missing current attributes object gives an empty title rather than null.
        final String currentSubscriptionTitle = subscription.current_subscription_attributes != null ? subscription.current_subscription_attributes.title : "";
        // Arguments are positional and must follow SubscriptionStatus's constructor order exactly,
        // as neighbours share types, such as the booleans, the two PsMethods and the three
        // PageElements.
        return new SubscriptionStatus(id,
                isInactive,
                isActive,
                isRenewEnable,
                is_overdue,
                renew_period_seconds,
                finish_time,
                currency,
                ps_method,
                renewal_ps_method,
                bankCardStatus,
                ps_icons,
                subscription_status,
                subscription_status_short,
                subscription_comment,
                ps_display_name,
                isConfidencePeriod,
                productId,
                objectId,
                currentSubscriptionTitle
        );
    }


}
