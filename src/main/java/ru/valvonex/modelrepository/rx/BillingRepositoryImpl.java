/*
 * Exposes billing operations as RxJava Observables. Each method builds a Retrofit call, mostly
 * from BillingRequester.BILLING_API, with DefaultParams carrying an app version, and runs it
 * through IviHttpRequester. Most methods then narrow the RequestResult stream to successful values
 * and raise server errors as ApiException; the ForCustomErrorHandling variants hand on raw results
 * instead. Where no app version is passed in, requests first get it from
 * mVersionInfoProvider.fromVersion() and flatMap into the versioned request with
 * versionInfo.first. Active subscription purchases are kept in mCacheManager under one key,
 * written by persistActiveSubscriptionPurchases and pruned by removeExpiredSubscriptionPurchases.
 */
package ru.valvonex.modelrepository.rx;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Period;
import ru.valvonex.models.RedirectUrl;
import ru.valvonex.models.billing.BillingCredits;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.models.billing.CreditStatus;
import ru.valvonex.models.billing.ExistTransaction;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.IviCertificate;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.referralprogram.ReferralProgramState;
import ru.valvonex.models.billing.subscription.SubscriptionsInfo;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PurchaseItem;
import ru.valvonex.models.user.Balance;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.PiviRetrofitPostRequest;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.utils.PiviUtils;
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Query;
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1QuerySubscription;
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

/**
 * Implements BillingRepository. Apart from what it writes through mCacheManager, it keeps no state
 * of its own.
 */
public class BillingRepositoryImpl implements BillingRepository {

    /**
     * Carries the renew-cancel request used by purchaseRenewCancel.
     */
    public final ProfitPiviRequester mProfitPiviRequester;
    public final HermesPiviRequester mHermesPiviRequester;
    /**
     * Supplies the homer API, used in the shown code only by getCancelAutoRenewalButton.
     */
    public final HomerPiviRequester mHomerPiviRequester;
    /**
     * Serves two purposes: it is passed to the compilation video lookup, and it stores the active
     * subscription purchases.
     */
    public final ICacheManager mCacheManager;
    /**
     * Source of the app version: fromVersion() emits a pair whose first value goes into
     * DefaultParams for the version-less methods.
     */
    public final VersionInfoProvider.Runner mVersionInfoProvider;

    /**
     * Each dependency is stored as given, with no null checks.
     */
    @Inject
    public BillingRepositoryImpl(ICacheManager cacheManager, VersionInfoProvider.Runner versionInfoProvider,
                                 HomerPiviRequester homerPiviRequester,
                                 ProfitPiviRequester profitPiviRequester, HermesPiviRequester hermesPiviRequester) {
        mCacheManager = cacheManager;
        mVersionInfoProvider = versionInfoProvider;
        mProfitPiviRequester = profitPiviRequester;
        mHermesPiviRequester = hermesPiviRequester;
        mHomerPiviRequester = homerPiviRequester;
    }

    /** The successful answers' values; a server error becomes an ApiException. */
    private static <T> Observable<T> successValues(final Observable<RequestResult<T>> results) {
        // Order matters. The error check runs before the filter, so an error answer ends the
        // stream with an error rather than being dropped. Any other non-success result is dropped,
        // so the Observable may complete without emitting a value.
        return results
                .doOnNext(ApiException::throwIfAnswerError)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable<BillingCredits> getBillingResultCredits(final int appVersion) {
        // Unlike most methods here, this one has no error check: a failed answer is filtered out,
        // and the subscriber sees an empty completion instead of an error.
        final Call<byte[]> call = BillingRequester.BILLING_API.getBillingResultCredits(new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, null, BillingCredits.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /** Posts the option's purchase_params to the purchase address; every answer is handed on. */
    @Override
    public Observable<RequestResult<BillingPurchase>> purchase(final PaymentOption paymentOption) {
        // A null purchase_params map becomes an empty one, so the request still goes out, just
        // with no purchase fields.
        final Map<String, String> params = paymentOption.purchase_params != null
                ? paymentOption.purchase_params : new HashMap<>();
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(
                        BillingRequester.BILLING_API.purchase(GeneralConstants.PARTNER_ID, params,
                                new DefaultParams(versionInfo.first)), BillingPurchase.class), true));
    }

    /**
     * extraParams go out as the purchase fields, productId as the signature and packageName as
     * the signed data (the callers pass the Play purchase's signature and original JSON in that
     * order, as mapi.billing.BillingRequester.buyByGooglePlay takes them); serviceName is the
     * store currency code.
     */
    @Override
    public Observable<BillingPurchase> buyByGooglePlay(final int appVersion,
                                                      final Map extraParams,
                                                      final String productId,
                                                      final String packageName,
                                                      final String serviceName) {
        // The raw Map is cast unchecked to string pairs. A null map becomes an empty one, so the
        // call always gets a field map.
        @SuppressWarnings("unchecked")
        final Map<String, String> fields = extraParams != null ? (Map<String, String>) extraParams : new HashMap<>();
        final Call<byte[]> call = BillingRequester.BILLING_API.buyByGooglePlay(GeneralConstants.PARTNER_ID,
                productId, packageName, serviceName, fields, new DefaultParams(appVersion));
        return successValues(IviHttpRequester.getWithRx(new MapiRetrofitPostRequest<>(call, BillingPurchase.class)));
    }

    /** True when the server knows any of the comma-separated transactions. */
    @Override
    public Observable<Boolean> isUserHasTransaction(final int appVersion,
                                                    final String skuDetails) {
        // When skuDetails is empty, no request is made and false is emitted at once.
        if (!StringUtils.isEmpty(skuDetails)) {
            final Call<byte[]> call = BillingRequester.BILLING_API.checkExistTransactions(skuDetails,
                    new DefaultParams(appVersion));
            return successValues(IviHttpRequester.getWithRxNoCache(
                    new MapiRetrofitArrayRequest<>(call, null, ExistTransaction.class), true))
                    .map(transactions -> transactions.length > 0);
        } else {
            return Observable.just(Boolean.FALSE);
        }
    }

    @Override
    public Observable<Boolean> checkHaveSubscription(final String transactionId) {
        // The single transaction id goes through the same check, using the provider's version. An
        // id containing commas would be checked as several ids.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> isUserHasTransaction(versionInfo.first, transactionId));
    }

    @Override
    public Observable<String[]> getUserTransactions(final int appVersion,
                                                    final String[] transactionsIds) {
        // Joins the ids with commas, so {"a","b"} becomes "a,b". This one string is the request
        // parameter.
        final String transactionString = StringUtils.concat(",", transactionsIds);

        // When the joined string is empty, an empty array is emitted without a request.
        if (!StringUtils.isEmpty(transactionString)) {
            final Call<byte[]> call = BillingRequester.BILLING_API.checkExistTransactions(transactionString,
                    new DefaultParams(appVersion));
            return successValues(IviHttpRequester.getWithRxNoCache(
                    new MapiRetrofitArrayRequest<>(call, null, ExistTransaction.class), true))
                    .map(existTransactions -> {
                        // Maps each server record back to its payment-system transaction id,
                        // keeping the server's order, so callers can compare the result with the
                        // ids they sent.
                        final String[] ids = new String[existTransactions.length];
                        for (int i = 0; i < existTransactions.length; i++) {
                            ids[i] = existTransactions[i].psTransactionId;
                        }
                        return ids;
                    });
        } else {
            return Observable.just(new String[0]);
        }
    }

    @Override
    public Observable<Balance> getUserBalance(final int appVersion) {
        final Call<byte[]> call = BillingRequester.BILLING_API.getUserBalance(new DefaultParams(appVersion));
        return successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(call, null, Balance.class), true));
    }

    @Override
    public Observable<Balance> getBalance() {
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> getUserBalance(versionInfo.first));
    }

    @Override
    public Observable<IviPurchase> renewAutoprolong(final long purchaseId) {
        // Posts the renewal for this purchase id. Only a successful IviPurchase is emitted; an
        // error answer becomes an ApiException.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(
                        BillingRequester.BILLING_API.renewAutoprolong(purchaseId, new DefaultParams(versionInfo.first)),
                        IviPurchase.class), true)));
    }

    /**
     * Returns raw results, so each caller decides how errors are treated. The four literal 1
     * arguments are fixed for every content options request, and allExceptBought fills the first
     * parameter.
     */
    private static Observable<RequestResult<ProductOptions>> contentOptions(final int appVersion, final int id,
                                                                            final boolean allExceptBought) {
        final Call<byte[]> call = BillingRequester.BILLING_API.getContentOptions(allExceptBought, 1, 1, 1, 1, id,
                new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(call, null, ProductOptions.class), true);
    }

    /**
     * For a compilation, the options of its first episode in the content's season; otherwise the
     * content's own. Only successful answers are handed on, as results.
     */
    @Override
    public Observable<RequestResult<ProductOptions>> getContentProductOptions(final int appVersion,
                                                                              final DownloadableContent content) {
        if (content.isCompilation()) {
            // The compilation's videos for the content's season are fetched. Only successful,
            // non-empty lists pass. The first video is taken, and distinct on its id stops a
            // repeated list from querying the same episode twice. Each options answer is then
            // error-checked and filtered to success.
            return Requester.videosFromCompilationRx(appVersion,
                    content.getId(),
                    content.getSeason(),
                    0,
                    0,
                    false,
                    mCacheManager,
                    true)
                    .doOnNext(ApiException::throwIfAnswerError)
                    .filter(result -> result instanceof SuccessResult && !ArrayUtils.isEmpty(result.get()))
                    .map(result -> result.get()[0])
                    .distinct(video -> video.id)
                    .flatMap(video -> contentOptions(appVersion, video.id, content.allow_download)
                            .doOnNext(ApiException::throwIfAnswerError)
                            .filter(result -> result instanceof SuccessResult));
        } else {
            // Non-compilation content is asked about directly, with allow_download passed as the
            // allExceptBought flag.
            return contentOptions(appVersion, content.getId(), content.allow_download)
                    .doOnNext(ApiException::throwIfAnswerError)
                    .filter(result -> result instanceof SuccessResult);
        }
    }

    @Override
    public Observable<ProductOptions> getContentProductOptions(final int id, final boolean hevc) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(contentOptions(versionInfo.first, id, hevc)));
    }

    @Override
    public Observable<ProductOptions> getContentPackageProductOptions(final int contentId, final int appVersion,
                                                                     final boolean forcePlay) {
        // forcePlay fills the first parameter of the package options request, and the two literal
        // 1 arguments are fixed.
        return successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                BillingRequester.BILLING_API.getContentPackageOptions(forcePlay, 1, 1, contentId,
                        new DefaultParams(appVersion)), null, ProductOptions.class), true));
    }

    @Override
    public Observable<ProductOptions> getContentPackageProductOptions(final int contentId) {
        // The version-less overload always passes false for forcePlay.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> getContentPackageProductOptions(contentId, versionInfo.first, false));
    }

    @Override
    public Observable<ProductOptions> getCollectionProductOptions(final int id, final boolean hevc) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getCollectionOptions(hevc, 1, 1, 1, 1, id,
                                new DefaultParams(versionInfo.first)), null, ProductOptions.class), true)));
    }

    @Override
    public Observable<ProductOptions> getBroadcastProductOptions(final int id, final boolean hevc) {
        // Broadcast and season requests take three literal 1 flags, where content and collection
        // requests take four.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getBroadcastOptions(hevc, 1, 1, 1, id,
                                new DefaultParams(versionInfo.first)), null, ProductOptions.class), true)));
    }

    @Override
    public Observable<ProductOptions> getSeasonProductOptions(final int id, final boolean hevc) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getSeasonOptions(hevc, 1, 1, 1, id,
                                new DefaultParams(versionInfo.first)), null, ProductOptions.class), true)));
    }

    @Override
    public Observable<RequestResult<?>> purchaseRenewCancel(final long crid, final Boolean renewable) {
        // The profit requester's result is widened to RequestResult<?>. No error check is applied
        // here, so callers see every answer.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> mProfitPiviRequester.purchaseRenewCancel(versionInfo.first, crid, renewable))
                .map(result -> (RequestResult<?>) result);
    }

    /** Asks for the statement of every period; hands on true once the server accepts it. */
    @Override
    public Observable<Boolean> sendStatement(final int appVersion) {
        // The period name is lowercased with Locale.ROOT, so the parameter does not change with
        // the device language. For ALWAYS this gives "always".
        final String period = Period.ALWAYS.name().toLowerCase(java.util.Locale.ROOT);
        final Call<byte[]> call = BillingRequester.BILLING_API.sendStatement(period, new DefaultParams(appVersion));
        // A false answer is filtered out, so the stream then completes empty rather than emitting
        // false.
        return successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(call, Boolean.class), true))
                .filter(Boolean.TRUE::equals);
    }

    /** Force renew of the purchase with this renewal id, through hermes (RepositoryResultFunction's case 3). */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<RequestResult<?>> forceRenew(final String token) {
        // RepositoryResultFunction is built with case 3, the token and this repository, then
        // applied to the version data. The unchecked cast assumes that case yields an Observable
        // of results.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionData -> (Observable<RequestResult<?>>) new RepositoryResultFunction(3, token, this).apply(versionData));
    }

    @Override
    public Observable<RequestResult<IviCertificate>> activateCertificateForCustomErrorHandling(final String activationCode) {
        // Returns raw results with errors included, for callers that show their own message.
        // activateCertificate wraps this method with successValues.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(
                        BillingRequester.BILLING_API.activateCertificate(activationCode,
                                new DefaultParams(versionInfo.first)), IviCertificate.class), true));
    }

    @Override
    public Observable<IviCertificate> activateCertificate(final String activationCode) {
        return successValues(activateCertificateForCustomErrorHandling(activationCode));
    }

    @Override
    public Observable<RedirectUrl> addPsAccount(final PsKey addPsKeyRequest) {
        // The same steps as successValues, written inline over the raw results of
        // addPsAccountForCustomErrorHandling.
        return addPsAccountForCustomErrorHandling(addPsKeyRequest)
                .doOnNext(ApiException::throwIfAnswerError)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable<PaymentSystemAccount[]> getPsAccounts() {
        return successValues(getPsAccountsForCustomErrorHandling());
    }

    @Override
    public Observable<String> getAddAccountToPaySystemUrl(final int appVersion, final String psKey) {
        // Posts the payment-system key and keeps only the redirect address of a successful answer.
        return successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(
                BillingRequester.BILLING_API.addPsAccounts(psKey, new DefaultParams(appVersion)), RedirectUrl.class), true))
                .map(RedirectUrl::getRedirectUrl);
    }

    @Override
    public Observable<ProductOptions[]> getContentProductOptionsMulti(final int[] ids, final int appVersion, final boolean withAlreadyBought) {
        // As the purchase flow's multi request: affiliate subscriptions included, no cache.
        return successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(
                BillingRequester.BILLING_API.getContentOptionsMulti(ids, 1, withAlreadyBought, new DefaultParams(appVersion)),
                null, ProductOptions.class), true));
    }

    @Override
    public Observable<ProductOptions> getSubscriptionProductOptions(final boolean withDefaultPrices,
                                                                   final boolean withOfferPrices,
                                                                   final boolean withPromoOfferPrices) {
        // Each price switch is sent as 1 when true and as null when false, so a false switch
        // carries no value rather than 0. The four trailing 1 arguments are fixed.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getSubscriptionProductOptions(
                                withDefaultPrices ? 1 : null,
                                withOfferPrices ? 1 : null,
                                withPromoOfferPrices ? 1 : null,
                                1, 1, 1, 1,
                                new DefaultParams(versionInfo.first)), null, ProductOptions.class), true)));
    }

    @Override
    public Observable<ProductOptions> getAnyContentProductOptions(
            final ObjectType contentType, final int id, final boolean hevc) {
        // CONTENT and COMPILATION share the content request. A null contentType throws
        // NullPointerException at the switch. For any other type, the assertion fails; if
        // Assert.fail returns, an empty Observable ends the stream with no value.
        switch (contentType) {
            case CONTENT:
            case COMPILATION:
                return getContentProductOptions(id, hevc);
            case SEASON:
                return getSeasonProductOptions(id, hevc);
            case COLLECTION:
                return getCollectionProductOptions(id, hevc);
            case BROADCAST:
                return getBroadcastProductOptions(id, hevc);
            default:
                Assert.fail("getAnyContentProductOptions - wrong contentType = " + contentType.getToken());
                return Observable.empty();
        }
    }

    @Override
    public Observable<BillingStatus> checkCreditStatus(final long id, final int appVersion) {
        // Uses the mapi.billing requester instead of BILLING_API. The long id is cast to int, so
        // ids above Integer.MAX_VALUE wrap: 2147483648 becomes -2147483648. There is no error
        // check, so failed answers are simply dropped.
        return ru.valvonex.mapi.billing.BillingRequester.getCreditStatus(appVersion, (int) id)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable<CreditStatus> getCreditStatus(final long crid) {
        // Unlike checkCreditStatus, this keeps the id as a long, and error answers become
        // ApiException.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getCreditStatus(crid, new DefaultParams(versionInfo.first)),
                        null, CreditStatus.class), true)));
    }

    @Override
    public Observable<ReferralProgramState> getReferralProgramState(final int appVersion) {
        final Call<byte[]> call = BillingRequester.BILLING_API.getReferralProgramState(new DefaultParams(appVersion));
        return successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(call, null, ReferralProgramState.class), true));
    }

    @Override
    public Observable<RequestResult<RedirectUrl>> addPsAccountForCustomErrorHandling(final PsKey addPsKeyRequest) {
        // Sends the key's token. Errors come back as results, for the caller to handle.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(
                        BillingRequester.BILLING_API.addPsAccounts(addPsKeyRequest.getToken(),
                                new DefaultParams(versionInfo.first)), RedirectUrl.class), true));
    }

    @Override
    public Observable<RequestResult<PaymentSystemAccount[]>> getPsAccountsForCustomErrorHandling() {
        // Returns the account list as raw results. getPsAccounts wraps this method with
        // successValues.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(
                        BillingRequester.BILLING_API.getPsAccounts(new DefaultParams(versionInfo.first)),
                        null, PaymentSystemAccount.class), true));
    }

    @Override
    public Observable<SubscriptionsInfo> getSubscriptionsInfo() {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getSubscriptionsInfo(new DefaultParams(versionInfo.first)),
                        null, SubscriptionsInfo.class), true)));
    }

    /** Where the active subscription purchases are kept between starts. */
    private static final String ACTIVE_SUBSCRIPTION_PURCHASES_KEY = "active_subscription_purchases";

    /** The purchased ones, less those whose order id the server already holds as a transaction. */
    @Override
    public Observable<List<Purchase>> prepareLocalPaymentsFromGooglePlay(final List<Purchase> purchases) {
        // A null list and null entries are skipped, and only purchases in PURCHASED state pass. A
        // purchase with an empty order id is kept but never sent to the server for checking.
        final List<Purchase> purchased = new ArrayList<>();
        final List<String> orderIds = new ArrayList<>();
        if (purchases != null) {
            for (final Purchase purchase : purchases) {
                if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased.add(purchase);
                    if (!StringUtils.isEmpty(purchase.getOrderId())) {
                        orderIds.add(purchase.getOrderId());
                    }
                }
            }
        }
        // With no order ids there is nothing to compare, so every purchased item is emitted
        // without a version lookup or request.
        if (orderIds.isEmpty()) {
            return Observable.just(purchased);
        }
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> getUserTransactions(versionInfo.first, orderIds.toArray(new String[0])))
                .map(knownIds -> {
                    // Example: purchased orders A and B, where the server knows A, so only B's
                    // purchase is emitted. A purchase whose order id was never sent stays in the
                    // list.
                    final List<String> known = Arrays.asList(knownIds);
                    final List<Purchase> payments = new ArrayList<>();
                    for (final Purchase purchase : purchased) {
                        if (!known.contains(purchase.getOrderId())) {
                            payments.add(purchase);
                        }
                    }
                    return payments;
                });
    }

    /** One Google Play purchase request a payment: its signature and signed data, no extra fields. */
    @Override
    public Observable<BillingPurchase> processLocalPayments(final List<Purchase> payments) {
        // A null or empty list completes at once, with no version lookup and no request.
        if (payments == null || payments.isEmpty()) {
            return Observable.empty();
        }
        // concatMap sends the purchases one after another in list order, each waiting for the
        // previous one. The signature fills productId and the original JSON fills packageName. An
        // ApiException from one purchase stops the rest.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> Observable.fromIterable(payments)
                        .concatMap(payment -> buyByGooglePlay(versionInfo.first, null,
                                payment.getSignature(), payment.getOriginalJson(), null)));
    }

    @Override
    public Observable<Optional<IviPurchase[]>> queryPurchasesItems() {
        // Asks for purchases of the subscription object type. An empty array becomes an empty
        // Optional, so callers test presence instead of length.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(ru.valvonex.mapi.billing.BillingRequester.getPurchases(
                        versionInfo.first, ObjectType.SUBSCRIPTION.getToken(), null)))
                .map(purchases -> ArrayUtils.isEmpty(purchases)
                        ? Optional.<IviPurchase[]>empty() : Optional.of(purchases));
    }

    /**
     * The cancel-auto-renewal buttons of one subscription (homer ProfileButtonsV1), as the flow
     * repository asks for them. Errors never reach the subscriber: a result without a value is
     * logged and replaced by a default response.
     */
    @Override
    public Observable<ProfileButtonsV1Response> getCancelAutoRenewalButton(final int subscriptionId) {
        // Builds a query holding a single subscription entry with this id and posts it to homer's
        // buttons endpoint.
        return mVersionInfoProvider.fromVersion().flatMap(versionData -> {
            final ProfileButtonsV1QuerySubscription subscription = new ProfileButtonsV1QuerySubscription();
            subscription.id = subscriptionId;
            final ProfileButtonsV1Query query = new ProfileButtonsV1Query();
            query.subscriptions = new ProfileButtonsV1QuerySubscription[]{subscription};
            // The query is serialised with Jsoner and sent with PiviUtils.mediaType.
            final okhttp3.RequestBody body = okhttp3.RequestBody.Companion.create(Jsoner.toString(query), PiviUtils.mediaType);
            final Observable<RequestResult<ProfileButtonsV1Response>> request = IviHttpRequester.getWithRxNoCache(new PiviRetrofitPostRequest<>(
                    mHomerPiviRequester.getMHomerApi().getButtons(body, new DefaultParams(versionData.first)), ProfileButtonsV1Response.class,
                    false, true, false, false, false, false), true);
            return request;
        }).map(result -> {
            final ProfileButtonsV1Response response = result.get();
            if (response == null) {
                L.e("Got error on try to get ProfileButtons! Using default options.");
                return new ProfileButtonsV1Response();
            }
            return response;
        });
    }

    @Override
    public Observable<PurchaseItem[]> getPurchases() {
        // Fetches the purchase catalogue from the mapi.billing requester; error answers become
        // ApiException.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> successValues(ru.valvonex.mapi.billing.BillingRequester.getPurchasesCatalogue(versionInfo.first)));
    }

    @Override
    public Observable<IviPurchase[]> persistActiveSubscriptionPurchases(final Optional<IviPurchase[]> purchases) {
        // An absent Optional, null entries and purchases without an active subscription are all
        // dropped. The result overwrites the stored array even when empty, so persisting an absent
        // Optional clears what was kept.
        final List<IviPurchase> active = new ArrayList<>();
        if (purchases.isPresent()) {
            for (final IviPurchase purchase : purchases.get()) {
                if (purchase != null && purchase.hasActiveSubscription()) {
                    active.add(purchase);
                }
            }
        }
        final IviPurchase[] stored = active.toArray(new IviPurchase[0]);
        // The save happens when this method is called, before anything subscribes; the Observable
        // only replays the stored array.
        mCacheManager.saveArray(IviPurchase.class, ACTIVE_SUBSCRIPTION_PURCHASES_KEY, stored);
        return Observable.just(stored);
    }

    /** A stored purchase has expired once marked so or once its finish time has passed. */
    @Override
    public Observable<IviPurchase[]> removeExpiredSubscriptionPurchases() {
        // The cache hands back Object[], and each item is cast to IviPurchase below.
        final Object[] stored = mCacheManager.getCachedArray(IviPurchase.class, ACTIVE_SUBSCRIPTION_PURCHASES_KEY);
        // The time is read once, so every entry is judged against the same instant.
        final long now = System.currentTimeMillis();
        final List<IviPurchase> left = new ArrayList<>();
        if (stored != null) {
            for (final Object item : stored) {
                final IviPurchase purchase = (IviPurchase) item;
                // A finish_time of 0 never counts as passed. Any other value must be later than
                // now, in the same milliseconds; for example, finish_time 1000 with now 2000 drops
                // the purchase.
                if (purchase != null && !purchase.isExpired()
                        && (purchase.finish_time == 0 || purchase.finish_time > now)) {
                    left.add(purchase);
                }
            }
        }
        final IviPurchase[] kept = left.toArray(new IviPurchase[0]);
        // The pruned array replaces the stored one at call time, so a later persist or remove
        // works only from these purchases.
        mCacheManager.saveArray(IviPurchase.class, ACTIVE_SUBSCRIPTION_PURCHASES_KEY, kept);
        return Observable.just(kept);
    }
}
