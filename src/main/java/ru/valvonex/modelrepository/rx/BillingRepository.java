package ru.valvonex.modelrepository.rx;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.cashback.CashbackState;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.models.RedirectUrl;
import ru.valvonex.models.billing.BillingCredits;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.models.billing.CreditStatus;
import ru.valvonex.models.billing.IviCertificate;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.referralprogram.ReferralProgramState;
import ru.valvonex.models.billing.subscription.SubscriptionsInfo;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PurchaseItem;
import ru.valvonex.models.user.Balance;
import ru.valvonex.tools.Optional;

/**
 * Billing queries and actions exposed as RxJava streams built from MAPI requests. The streams
 * typed by a model hand on the successful answers only (server errors become ApiException); the
 * ones typed by RequestResult hand on every answer, for the callers that handle the errors
 * themselves.
 */
public interface BillingRepository {
    Observable<Boolean> checkHaveSubscription(String shortProductId);

    Observable<ProductOptions> getBroadcastProductOptions(int broadcastId, boolean forcePlaying);

    Observable<ProductOptions> getSeasonProductOptions(int seasonId, boolean forcePlaying);

    Observable<ProductOptions> getSubscriptionProductOptions(boolean withDefaultPrices, boolean withOfferPrices, boolean withPromoOfferPrices);

    Observable<ProductOptions> getCollectionProductOptions(int collectionId, boolean forcePlay);

    Observable<SubscriptionsInfo> getSubscriptionsInfo();

    Observable<RequestResult<?>> forceRenew(String shortProductId);

    Observable<ProductOptions> getAnyContentProductOptions(ObjectType type, int contentId, boolean forcePlay);

    Observable<RequestResult<BillingPurchase>> purchase(PaymentOption paymentOption);

    /** purchase(option) as a purchase result (SUCCESS with the purchase, else UNSUCCESS). */
    default Observable<PurchaseResult> doPurchase(PaymentOption paymentOption) {
        return purchase(paymentOption).map(PurchaseResult::fromRequestResult);
    }

    /** The same; the app version is taken from the version provider, as purchase does. */
    default Observable<PurchaseResult> doPurchase(int appVersion, PaymentOption paymentOption) {
        return doPurchase(paymentOption);
    }

    /**
     * Whether the content may be played as its own metadata tells, with no request: SUCCESS when
     * it is purchased, else UNSUCCESS.
     */
    default Observable<PurchaseResult> admitFromMetadata(IContent content) {
        return Observable.just(new PurchaseResult(content.isPurchased()
                ? PurchaseResult.Status.SUCCESS : PurchaseResult.Status.UNSUCCESS));
    }

    Observable<Boolean> isUserHasTransaction(int productId, String productTransactionCurrency);

    /** Cancels the subscription's auto-renewal; emits the server's yes/no. */
    default Observable<Boolean> cancelSubscriptionSimple(int appVersion, int subscriptionId) {
        return RxRequests.successValues(ru.valvonex.mapi.billing.BillingRequester.cancelSubscriptionRxSimple(appVersion, subscriptionId));
    }

    /** Renews the subscription's auto-renewal; emits the server's yes/no. */
    default Observable<Boolean> renewSubscriptionSimple(int appVersion, int subscriptionId) {
        return RxRequests.successValues(ru.valvonex.mapi.billing.BillingRequester.renewSubscriptionRxSimple(appVersion, subscriptionId));
    }

    Observable<CreditStatus> getCreditStatus(long creditsAmount);

    /** The billing status of the credit operation id, asked under the given app version. */
    Observable<BillingStatus> checkCreditStatus(long id, int appVersion);

    /** checkCreditStatus in the chat's argument order (app version first). */
    default Observable<BillingStatus> observeBillingStatus(int appVersion, int creditId) {
        return checkCreditStatus(creditId, appVersion);
    }

    Observable<ReferralProgramState> getReferralProgramState(int productId);

    Observable<BillingCredits> getBillingResultCredits(int productId);

    Observable<Balance> getUserBalance(int productId);

    /** The user's balance, requested with the current app version. */
    Observable<Balance> getBalance();

    /** The user's cashback state for the version data's app version (server errors as ApiException). */
    default Observable<CashbackState> getCashbackState(VersionData versionData) {
        return RxRequests.successValues(ru.valvonex.mapi.billing.BillingRequester.getCashbackState(versionData.first));
    }

    Observable<Boolean> sendStatement(int productId);

    Observable<RequestResult<?>> purchaseRenewCancel(long subscriptionId, Boolean renew);

    /** Turns the purchase's auto renewal back on; the renewed purchase, server errors raised. */
    Observable<IviPurchase> renewAutoprolong(long purchaseId);

    Observable<String[]> getUserTransactions(int productId, String[] productTransactions);

    Observable<PaymentSystemAccount[]> getPsAccounts();

    Observable<RequestResult<PaymentSystemAccount[]>> getPsAccountsForCustomErrorHandling();

    /** The user's payment system accounts (getPsAccounts). */
    default Observable<PaymentSystemAccount[]> performGetPaymentSystemAccounts() {
        return getPsAccounts();
    }

    /** The address of the payment system's page that adds an account of that key (e.g. "cards"). */
    Observable<String> getAddAccountToPaySystemUrl(int appVersion, String psKey);

    /** The purchase options of several contents in one request. */
    Observable<ProductOptions[]> getContentProductOptionsMulti(int[] ids, int appVersion, boolean withAlreadyBought);

    Observable<RedirectUrl> addPsAccount(PsKey request);

    Observable<RequestResult<RedirectUrl>> addPsAccountForCustomErrorHandling(PsKey request);

    Observable<ProductOptions> getContentProductOptions(int contentId, boolean forcePlay);

    /** The options of one content, with forcePlay off. */
    default Observable<ProductOptions> getContentProductOptions(int contentId) {
        return getContentProductOptions(contentId, false);
    }

    /** The options of the packages (bundles) that hold the content; only successful answers. */
    Observable<ProductOptions> getContentPackageProductOptions(int contentId, int appVersion, boolean forcePlay);

    /** As above, for the current version, with forcePlay off. */
    Observable<ProductOptions> getContentPackageProductOptions(int contentId);

    Observable<RequestResult<IviCertificate>> activateCertificateForCustomErrorHandling(String certificateId);

    /** Activates a certificate by its key; server errors come as errors of the stream. */
    Observable<IviCertificate> activateCertificate(String certificateId);

    /** The same activation for a key as typed; the version is taken by the request itself. */
    default Observable<IviCertificate> activateCertificate(int appVersion, CharSequence certificateId) {
        return activateCertificate(certificateId.toString());
    }

    Observable<RequestResult<ProductOptions>> getContentProductOptions(int appVersion, DownloadableContent toDownloadContent);

    Observable<BillingPurchase> buyByGooglePlay(int productOptionsId, Map extraParams, String productId,
                                               String packageName, String serviceName);

    /**
     * The local payments of the Play purchases found on the device: the purchased ones whose
     * order the server does not know yet, as one list.
     */
    Observable<List<Purchase>> prepareLocalPaymentsFromGooglePlay(List<Purchase> purchases);

    /** Sends each local payment to the server as a Google Play purchase; the server's purchases. */
    Observable<BillingPurchase> processLocalPayments(List<Purchase> payments);

    /** The user's subscription purchases from the server; empty when there are none. */
    Observable<Optional<IviPurchase[]>> queryPurchasesItems();

    /** Stores the active ones of these subscription purchases; the stored purchases. */
    Observable<IviPurchase[]> persistActiveSubscriptionPurchases(Optional<IviPurchase[]> purchases);

    /** The cancel-auto-renewal buttons of one subscription (a default response when none come). */
    Observable<ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response> getCancelAutoRenewalButton(int subscriptionId);

    /** The purchases catalogue: the films, series, episodes and channels the user bought. */
    Observable<PurchaseItem[]> getPurchases();

    /** Drops the stored subscription purchases that have expired; the ones left. */
    Observable<IviPurchase[]> removeExpiredSubscriptionPurchases();
}
