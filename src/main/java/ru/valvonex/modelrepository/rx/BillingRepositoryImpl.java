package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.requester.RequesterBroadcasts;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Period;
import ru.valvonex.models.RedirectUrl;
import ru.valvonex.models.billing.BillingCredits;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.CreditStatus;
import ru.valvonex.models.billing.ExistTransaction;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.referralprogram.ReferralProgramState;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.user.Balance;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Billing calls to the MAPI. Most methods first take the app version from mVersionInfoProvider
 * (versionInfo.first) and then make the request. Results that are not SuccessResult are filtered
 * out, so a failure that is not turned into an exception shows up as an empty completion, not an
 * error.
 */
public class BillingRepositoryImpl implements BillingRepository {

    public final ProfitPiviRequester mProfitPiviRequester;
    public final HermesPiviRequester mHermesPiviRequester;
    public final ICacheManager mCacheManager;
    public final VersionInfoProvider.Runner mVersionInfoProvider;

    /**
     * homerPiviRequester is accepted for injection but not kept.
     */
    @Inject
    public BillingRepositoryImpl(ICacheManager cacheManager, VersionInfoProvider.Runner versionInfoProvider,
                                 HomerPiviRequester homerPiviRequester,
                                 ProfitPiviRequester profitPiviRequester, HermesPiviRequester hermesPiviRequester) {
        mCacheManager = cacheManager;
        mVersionInfoProvider = versionInfoProvider;
        mProfitPiviRequester = profitPiviRequester;
        mHermesPiviRequester = hermesPiviRequester;
    }

    @Override
    public Observable getBillingResultCredits(final int appVersion) {
        final Call call = BillingRequester.BILLING_API.getBillingResultCredits(new DefaultParams(appVersion));
        // There is no server-error check here, so a failed call just completes without emitting
        // credits instead of raising an error. Unavailable items are stripped before the credits
        // reach the caller.
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, null, BillingCredits.class))
                .filter(result -> result instanceof SuccessResult)
                .map(result -> ((SuccessResult) result).get())
                .map(credits -> ((BillingCredits) credits).removeUnavailableItems());
    }

    @Override
    public Observable purchase(final PaymentOption paymentOption) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> BillingRequester.purchase(versionInfo.first, paymentOption.id));
    }

    @Override
    public Observable buyByGooglePlay(final int appVersion,
                                      final Map<String, String[]> consumedTransactionsIdMap,
                                      final String packageName,
                                      final String skuId,
                                      final String purchaseInfoJson) {
        // Entries whose transaction array is empty are dropped before sending, e.g. {"a": [], "b":
        // ["1"]} is sent as {"b": ["1"]}.
        final Map<String, String[]> filteredTransactionsIdMap = CollectionUtils.filterMapByEntry(
                consumedTransactionsIdMap, entry -> !ArrayUtils.isEmpty(entry.getValue()));
        final Call call = BillingRequester.BILLING_API.buyByGooglePlay(GeneralConstants.PARTNER_ID,
                packageName, skuId, purchaseInfoJson, filteredTransactionsIdMap, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitPostRequest<>(call, BillingPurchase.class))
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(result -> result instanceof SuccessResult)
                .map(result -> ((SuccessResult) result).get());
    }

    @Override
    public Observable isUserHasTransaction(final int appVersion,
                                           final String skuDetails) {
        // An empty skuDetails answers false at once instead of querying the server.
        if (!StringUtils.isEmpty(skuDetails)) {
            final Call call = BillingRequester.BILLING_API.checkExistTransactions(skuDetails,
                    new DefaultParams(appVersion));
            return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(call, ExistTransaction.class), true)
                    .compose(RxUtils.throwApiExceptionIfServerError())
                    .filter(result -> result instanceof SuccessResult)
                    .map(result -> ((SuccessResult) result).get())
                    .map(transactions -> ((ExistTransaction[]) transactions).length > 0);
        } else {
            return Observable.just(Boolean.FALSE);
        }
    }

    @Override
    public Observable checkHaveSubscription(final String transactionId) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> BillingRequester.checkHaveSubscription(versionInfo.first, transactionId));
    }

    @Override
    public Observable getUserTransactions(final int appVersion,
                                          final String[] transactionsIds) {
        // Ids are joined with commas, e.g. ["7", "9"] becomes "7,9". An empty array gives an empty
        // string, which skips the request below.
        final String transactionString = StringUtils.concat(",", transactionsIds);

        if (!StringUtils.isEmpty(transactionString)) {
            final Call call = BillingRequester.BILLING_API.checkExistTransactions(transactionString,
                    new DefaultParams(appVersion));
            return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(call, ExistTransaction.class), true)
                    .compose(RxUtils.throwApiExceptionIfServerError())
                    .filter(result -> result instanceof SuccessResult)
                    .map(result -> ((SuccessResult) result).get())
                    .map(transactions -> {
                        // Keeps only the ids of the transactions the server reports, in the
                        // server's order, so the result may be shorter than the input.
                        final ExistTransaction[] existTransactions = (ExistTransaction[]) transactions;
                        final String[] ids = new String[existTransactions.length];
                        for (int i = 0; i < existTransactions.length; i++) {
                            ids[i] = existTransactions[i].id;
                        }
                        return ids;
                    });
        } else {
            // No ids means no request; callers get an empty array rather than nothing, so they can
            // always read one result.
            return Observable.just(new String[0]);
        }
    }

    @Override
    public Observable getUserBalance(final int appVersion) {
        final Call call = BillingRequester.BILLING_API.getUserBalance(new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(call, null, Balance.class), true)
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(result -> result instanceof SuccessResult)
                .map(result -> ((SuccessResult) result).get());
    }

    @Override
    public Observable getContentProductOptions(final int appVersion, final DownloadableContent content) {
        final Observable observableCredits;

        // For a compilation the options are asked for the first video of the given season, not for
        // the compilation id. A season with no videos yields no item and no error. Unlike the
        // int-id overload, both branches emit the SuccessResult itself rather than its unwrapped
        // value.
        if (content.isCompilation()) {
            observableCredits = Requester.videosFromCompilationRx(appVersion,
                    content.getId(),
                    content.getSeason(),
                    0,
                    0,
                    false,
                    mCacheManager,
                    true)
                    .compose(RxUtils.throwApiExceptionIfServerError())
                    .filter(result -> result instanceof SuccessResult
                            && !ArrayUtils.isEmpty((Video[]) ((SuccessResult) result).get()))
                    .distinct(result -> ((SuccessResult) result).get())
                    .map(result -> ((Video[]) ((SuccessResult) result).get())[0])
                    .flatMap(video -> BillingRequester.getContentOptions(appVersion, ((Video) video).id,
                            content.allow_download)
                            .compose(RxUtils.throwApiExceptionIfServerError())
                            .filter(result -> result instanceof SuccessResult));
        } else {
            final Observable contentOptions = BillingRequester.getContentOptions(appVersion, content.getId(),
                    content.allow_download);
            observableCredits = contentOptions
                    .compose(RxUtils.throwApiExceptionIfServerError())
                    .filter(result -> result instanceof SuccessResult);
        }

        return observableCredits;
    }

    /**
     * Emits the unwrapped options value, unlike the DownloadableContent overload above.
     */
    @Override
    public Observable getContentProductOptions(final int id, final boolean hevc) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> BillingRequester.getContentOptions(versionInfo.first, id, hevc)
                        .compose(RxUtils.throwApiExceptionIfServerError())
                        .filter(result -> result instanceof SuccessResult)
                        .map(result -> ((SuccessResult) result).get()));
    }

    @Override
    public Observable getCollectionProductOptions(final int id, final boolean hevc) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getCollectionOptions(hevc, 1, 1, 1, 1, id,
                                new DefaultParams(versionInfo.first)), null, ProductOptions.class), true)
                        .doOnNext(Assert::assertNotNull)
                        .compose(RxUtils.throwApiExceptionIfServerError())
                        .filter(result -> result instanceof SuccessResult)
                        .map(result -> ((SuccessResult) result).get()));
    }

    @Override
    public Observable getBroadcastProductOptions(final int id, final boolean hevc) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        RequesterBroadcasts.mBroadcastsApi.getBroadcastPurchaseOptions(hevc, 1, 1, 1, id,
                                new DefaultParams(versionInfo.first)), null, ProductOptions.class), true)
                        .compose(RxUtils.throwApiExceptionIfServerError())
                        .filter(result -> result instanceof SuccessResult)
                        .map(result -> ((SuccessResult) result).get()));
    }

    @Override
    public Observable purchaseRenewCancel(final long crid, final Boolean renewable) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> mProfitPiviRequester.purchaseRenewCancel(versionInfo.first, crid, renewable));
    }

    @Override
    public Observable sendStatement(final int appVersion) {
        final String period = Period.ALWAYS.getPeriod();
        final Call call = BillingRequester.BILLING_API.sendStatement(period, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(call, Boolean.class), true)
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(result -> result instanceof SuccessResult)
                .map(result -> ((SuccessResult) result).get())
                .filter(success -> Boolean.TRUE.equals(success));
    }

    @Override
    public Observable forceRenew(final String token) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> mProfitPiviRequester.forceRenew(versionInfo.first, token));
    }

    @Override
    public Observable activateCertificateForCustomErrorHandling(final String activationCode) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> BillingRequester.activateCertificateForCustomErrorHandling(versionInfo.first, activationCode));
    }

    @Override
    public Observable addPsAccount(final PsKey addPsKeyRequest) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(
                        BillingRequester.BILLING_API.addPsAccounts(addPsKeyRequest.getToken(),
                                new DefaultParams(versionInfo.first)), RedirectUrl.class), true)
                        .compose(RxUtils.throwApiExceptionIfServerError())
                        .filter(result -> result instanceof SuccessResult)
                        .map(result -> ((SuccessResult) result).get()));
    }

    @Override
    public Observable getPsAccounts() {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> BillingRequester.getPsAccounts(versionInfo.first));
    }

    @Override
    public Observable getSubscriptionProductOptions(final boolean withDefaultPrices,
                                                    final boolean withOfferPrices,
                                                    final boolean withPromoOfferPrices) {
        // Each price flag is sent as 1 when enabled and left out (null) otherwise
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getSubscriptionProductOptions(
                                withDefaultPrices ? 1 : null,
                                withOfferPrices ? 1 : null,
                                withPromoOfferPrices ? 1 : null,
                                1, 1, 1, 1,
                                new DefaultParams(versionInfo.first)), null, ProductOptions.class), true)
                        .doOnNext(Assert::assertNotNull)
                        .compose(RxUtils.throwApiExceptionIfServerError())
                        .filter(result -> result instanceof SuccessResult)
                        .map(result -> ((SuccessResult) result).get()));
    }

    @Override
    public Observable getAnyContentProductOptions(
            final ObjectType contentType, final int id, final boolean hevc) {
        final Observable observablePaymentOption;

        // A null contentType throws NullPointerException at this switch, as Java switches on enums
        // do.
        switch (contentType) {
            // Content and compilation ids share the same options endpoint.
            case CONTENT:
            case COMPILATION:
                observablePaymentOption =
                        getContentProductOptions(id, hevc);
                break;
            // Seasons have no dedicated public method and are requested inline here, checked like
            // the collection and subscription options.
            case SEASON:
                observablePaymentOption =
                        mVersionInfoProvider.fromVersion()
                                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                                        BillingRequester.BILLING_API.getSeasonOptions(hevc, 1, 1, 1, id,
                                                new DefaultParams(versionInfo.first)), null, ProductOptions.class), true)
                                        .doOnNext(Assert::assertNotNull)
                                        .compose(RxUtils.throwApiExceptionIfServerError())
                                        .filter(result -> result instanceof SuccessResult)
                                        .map(result -> ((SuccessResult) result).get()));
                break;
            case COLLECTION:
                observablePaymentOption =
                        getCollectionProductOptions(id, hevc);
                break;
            case BROADCAST:
                observablePaymentOption =
                        getBroadcastProductOptions(id, hevc);
                break;
            // Unknown types fail the assertion and then fall back to an empty observable, so
            // callers complete without any options.
            default:
                Assert.fail("getAnyContentProductOptions - wrong contentType = " + contentType.getToken());
                observablePaymentOption = Observable.empty();
                break;
        }

        return observablePaymentOption;
    }

    @Override
    public Observable getCreditStatus(final long crid) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getCreditStatus(crid, new DefaultParams(versionInfo.first)),
                        null, CreditStatus.class), true)
                        .compose(RxUtils.throwApiExceptionIfServerError())
                        .filter(result -> result instanceof SuccessResult)
                        .map(result -> ((SuccessResult) result).get()));
    }

    @Override
    public Observable getReferralProgramState(final int appVersion) {
        final Call call = BillingRequester.BILLING_API.getReferralProgramState(new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(call, null, ReferralProgramState.class), true)
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(result -> result instanceof SuccessResult)
                .map(result -> ((SuccessResult) result).get());
    }

    @Override
    public Observable addPsAccountForCustomErrorHandling(final PsKey addPsKeyRequest) {
        // Server errors are not turned into exceptions here, the caller handles them itself
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(
                        BillingRequester.BILLING_API.addPsAccounts(addPsKeyRequest.getToken(),
                                new DefaultParams(versionInfo.first)), RedirectUrl.class), true));
    }

    @Override
    public Observable getPsAccountsForCustomErrorHandling() {
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> BillingRequester.getPsAccountsForCustomErrorHandling(versionInfo.first));
    }

    @Override
    public Observable getSubscriptionsInfo() {
        // The whole versionInfo is passed through, not only its first element.
        return mVersionInfoProvider.fromVersion().flatMap(BillingRequester::getSubscriptionsInfo);
    }
}
