package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.utils.ArrayUtils;

public final class SubscriptionRepositoryImpl implements SubscriptionRepository {
    @Override
    public Observable<IviPurchase> cancelSubscription(int appVersion, int subscriptionId) {
        // Missing results raise an API exception. Non-success results and null purchases are
        // dropped, so the stream may complete empty.
        return BillingRequester.cancelSubscriptionRx(appVersion, subscriptionId)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(purchase -> purchase != null);
    }

    @Override
    public Observable<IviPurchase> renewSubscription(int appVersion, int subscriptionId) {
        return BillingRequester.renewSubscriptionRx(appVersion, subscriptionId)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(purchase -> purchase != null);
    }

    @Override
    public Observable<Landing> getLanding(int appVersion, int siteSection) {
        // A landing is emitted only when it has at least one block. A null or block-less landing
        // ends the stream empty.
        final HashMap<String, String> params = new HashMap<>();
        params.put("site_section", String.valueOf(siteSection));
        return Requester.getLanding(appVersion, params)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(landing -> landing != null && !ArrayUtils.isEmpty(landing.blocks));
    }
}
