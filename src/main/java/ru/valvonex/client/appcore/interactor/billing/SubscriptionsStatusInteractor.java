/*
 * Builds the user's subscriptions status. doBusinessLogic waits for the version value, requests
 * subscriptions info, turns each purchase into a SubscriptionStatus with createSubscriptionStatus,
 * and wraps the results with the general status and button label. Once a status is built, the auth
 * layer is asked to update its subscription options before the status is passed on.
 * createSubscriptionStatus is a static mapping that derives expiry, activity, payment method, card
 * and icon fields from one purchase, the version info and the server time.
 */
package ru.valvonex.client.appcore.interactor.billing;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BankCardStatus;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentInfo;
import ru.valvonex.models.billing.PsIcons;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.subscription.CurrentSubscriptionAttributes;
import ru.valvonex.models.billing.subscription.PageElement;
import ru.valvonex.models.billing.subscription.SubscriptionStatus;
import ru.valvonex.models.billing.subscription.SubscriptionsStatus;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StringUtils;

public class SubscriptionsStatusInteractor implements Interactor<SubscriptionsStatus, Void> {

    @NonNull
    public final BillingRepository mBillingRepository;
    @NonNull
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    @NonNull
    public final Auth mAuth;
    @NonNull
    public final TimeProvider mTime;

    @Inject
    public SubscriptionsStatusInteractor(@NonNull VersionInfoProvider.Runner versionInfoProvider,
                                         @NonNull BillingRepository rxBillingRepository,
                                         @NonNull Auth auth, @NonNull TimeProvider time) {
        mVersionInfoProvider = versionInfoProvider;
        mBillingRepository = rxBillingRepository;
        mAuth = auth;
        mTime = time;
    }

    /**
     * Built from a default-constructed purchase with no version info and no time provider, so
     * every field comes from IviPurchase's defaults.
     */
    public static SubscriptionStatus createEmptySubscriptionStatus() {
        return createSubscriptionStatus(new IviPurchase(), null, null);
    }

    public static SubscriptionStatus createSubscriptionStatus(IviPurchase iviPurchase,
                                                              VersionInfo versionInfo,
                                                              ServerTimeProvider serverTimeProvider) {
        final PaymentInfo paymentInfo = iviPurchase.paymentInfo;
        final boolean hasPaymentInfo = paymentInfo != null;
        // The cast narrows the id to int, so an id outside the int range does not keep its value.
        final int id = (int) iviPurchase.id;
        // a subscription in the renewal retry phase is treated as expired as well
        final boolean isExpired = iviPurchase.status != null && iviPurchase.isExpired() ||
                iviPurchase.isOnRenewalRetryPhase(versionInfo);
        // Computed separately from isExpired, so a successful, unexpired purchase that is in the
        // retry phase reports both flags as true.
        final boolean isActive = iviPurchase.status != null && iviPurchase.isSuccessful() && !iviPurchase.isExpired();
        final boolean isRenewEnable = iviPurchase.isRenewEnable();
        final boolean isOverdue = iviPurchase.is_overdue;
        final int renewPeriodSeconds = iviPurchase.renew_period_seconds;
        final long finish_time = iviPurchase.finish_time;
        // All three payment fields are null when the purchase has no payment info.
        final String currentCurrency = hasPaymentInfo ? paymentInfo.currency : null;
        final PsMethod currentPsMethod = hasPaymentInfo ? paymentInfo.ps_method : null;
        final PsMethod renewalPsMethod = hasPaymentInfo ? paymentInfo.renewal_ps_method : null;
        final BankCardStatus bankCardStatus;
        // Card details are built only for a purchase paid by card whose renewal method is also
        // CARD; otherwise bankCardStatus is null.
        if (iviPurchase.isPaydByCard() && PsMethod.CARD == paymentInfo.renewal_ps_method) {
            final long accountId = paymentInfo.account_id;
            final String bankKey = paymentInfo.bank_key;
            final String cardTitle = paymentInfo.title;
            final String expiringDate = DateUtils.formatCardDate(paymentInfo.expires);
            final boolean isExpiring = paymentInfo.expiring;
            // The card counts as expired only when its expiry is strictly earlier than the server
            // time, so an expiry equal to the server time is not expired.
            final boolean isCardExpired = paymentInfo.expires < serverTimeProvider.getServerTime();
            bankCardStatus = BankCardStatus.create(accountId, bankKey, cardTitle, expiringDate, isExpiring, isCardExpired, paymentInfo.ps_type);
        } else {
            bankCardStatus = null;
        }
        final String renewalIconUri;
        if (hasPaymentInfo) {
            final PsIcons psIcons = paymentInfo.ps_icons;
            // The icon uri is taken from size1, lowercased, and only when that value is not blank;
            // otherwise it is null.
            renewalIconUri = psIcons != null && StringUtils.nonBlank(psIcons.size1) ? psIcons.size1.toLowerCase() : null;
        } else {
            renewalIconUri = null;
        }
        final PageElement statusDescription = iviPurchase.getSubscriptionStatus();
        final PageElement statusShortDescription = iviPurchase.getSubscriptionStatusShort();
        final PageElement comment = iviPurchase.getSubscriptionComment();
        final String currentPsName = hasPaymentInfo ? paymentInfo.ps_display_name : null;
        final boolean isConfidencePeriod = iviPurchase.is_confidence_period;
        final String productId = iviPurchase.product_id;
        final int objectId = iviPurchase.object_id;

        final CurrentSubscriptionAttributes subscriptionAttributes = iviPurchase.current_subscription_attributes;
        // Missing attributes give an empty title rather than null.
        final String attributesTitle = subscriptionAttributes != null ? subscriptionAttributes.title : "";
        final float renewal_price = iviPurchase.renewal_price;

        // The arguments are positional, and neighbouring ones share types (several booleans, two
        // PsMethods, three PageElements), so a swapped pair would still compile.
        return new SubscriptionStatus(
                id,
                isExpired,
                isActive,
                isRenewEnable,
                isOverdue,
                renewPeriodSeconds,
                finish_time,
                currentCurrency,
                currentPsMethod,
                renewalPsMethod,
                bankCardStatus,
                renewalIconUri,
                statusDescription,
                statusShortDescription,
                comment,
                currentPsName,
                isConfidencePeriod,
                productId,
                objectId,
                attributesTitle,
                renewal_price);
    }

    @Override
    public Observable<SubscriptionsStatus> doBusinessLogic(Void params) {
        // Each version emission triggers a new subscriptions request, and version.second provides
        // the VersionInfo used for the retry-phase check.
        return mVersionInfoProvider.fromVersion()
                .flatMap(version -> mBillingRepository.getSubscriptionsInfo()
                        .map(subscriptionsInfo -> {
                            // The server's order is kept; no subscriptions give an empty array.
                            final IviPurchase[] subscriptions = subscriptionsInfo.subscriptions;
                            final SubscriptionStatus[] statuses = new SubscriptionStatus[subscriptions == null ? 0 : subscriptions.length];
                            for (int i = 0; i < statuses.length; i++) {
                                // The instance's TimeProvider is passed as the ServerTimeProvider
                                // used for the card expiry comparison.
                                statuses[i] = createSubscriptionStatus(subscriptions[i], version.second, mTime);
                            }
                            // The general status and button label are taken from the same response
                            // as the per-subscription list.
                            return new SubscriptionsStatus(statuses, subscriptionsInfo.getGeneralStatus(),
                                    subscriptionsInfo.getGeneralButtonLabel());
                        })
                        .doOnNext(subscriptionsStatus -> mAuth.updateSubscriptionOptions()));
    }
}
