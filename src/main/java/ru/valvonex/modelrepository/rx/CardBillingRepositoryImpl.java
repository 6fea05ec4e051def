package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.tools.cache.ICacheManager;

public final class CardBillingRepositoryImpl implements CardBillingRepository {
    private final ICacheManager mCacheManager;

    public CardBillingRepositoryImpl(ICacheManager cacheManager) {
        mCacheManager = cacheManager;
    }

    /**
     * After throwApiExceptionIfServerError, non-success results and results with no body are
     * dropped silently. The stream can then complete without a URL.
     */
    public static Observable<String> getAddAccountToPaySystemUrl(int appVersion, String transaction) {
        return BillingRequester.addPsAccount(appVersion, transaction)
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(result -> result instanceof SuccessResult && result.get() != null)
                .map(RequestResult::get)
                .map(redirectUrl -> redirectUrl.redirect_url);
    }

    @Override
    public Observable<BillingStatus> checkCreditStatus(int appVersion, int purchaseId) {
        // distinct keys on the status value across the whole stream, so a status seen once is
        // never emitted again, even after a different one.
        return BillingRequester.getCreditStatus(appVersion, purchaseId)
                .filter(result -> result instanceof SuccessResult)
                .distinct(RequestResult::get)
                .map(RequestResult::get);
    }

    /**
     * Uses the option's purchase params plus the given pay system id. Non-success results are
     * dropped. The purchase goes out as the account or card purchase request
     * (BillingRequester.buyByAccountOrCard), which sends the params' sign and "_" fields; that
     * request takes neither the start data nor the pay system id.
     */
    public static Observable<BillingPurchase> doPurchase(int appVersion, PaymentOption option, AppStartData startData, String paySystemId) {
        return BillingRequester.buyByAccountOrCard(appVersion, option.purchase_params)
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }
}
