package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import java.util.Map;

import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.content.DownloadableContent;

/**
 * Billing queries and actions exposed as RxJava streams built from MAPI requests.
 */
public interface BillingRepository {
    Observable checkHaveSubscription(String shortProductId);

    Observable getBroadcastProductOptions(int broadcastId, boolean forcePlaying);

    Observable getSubscriptionProductOptions(boolean filterTrial, boolean filterCredits, boolean filterPromo);

    Observable getCollectionProductOptions(int collectionId, boolean forcePlay);

    Observable getSubscriptionsInfo();

    Observable forceRenew(String shortProductId);

    Observable getAnyContentProductOptions(ObjectType type, int contentId, boolean forcePlay);

    Observable purchase(PaymentOption paymentOption);

    Observable isUserHasTransaction(int productId, String productTransactionCurrency);

    Observable getCreditStatus(long creditsAmount);

    /**
     * These return mapped streams, so each upstream item yields exactly one output item.
     */
    ObservableMap getReferralProgramState(int productId);

    ObservableMap getBillingResultCredits(int productId);

    ObservableMap getUserBalance(int productId);

    /**
     * A filtered stream may complete without emitting anything when every item is rejected.
     */
    ObservableFilter sendStatement(int productId);

    /**
     * renew is a boxed Boolean, so null can be passed as well as true and false.
     */
    Observable purchaseRenewCancel(long subscriptionId, Boolean renew);

    Observable getUserTransactions(int productId, String[] productTransactions);

    Observable getPsAccounts();

    Observable getPsAccountsForCustomErrorHandling();

    Observable addPsAccount(PsKey request);

    Observable addPsAccountForCustomErrorHandling(PsKey request);

    Observable getContentProductOptions(int contentId, boolean forcePlay);

    Observable activateCertificateForCustomErrorHandling(String certificateId);

    Observable getContentProductOptions(int contentId, DownloadableContent toDownloadContent);

    /**
     * extraParams is a raw Map, so its key and value types are not checked here.
     */
    ObservableMap buyByGooglePlay(int productOptionsId, Map extraParams, String productId,
                                               String packageName, String serviceName);
}
