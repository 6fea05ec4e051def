package ru.valvonex.modelrepository.rx;

import io.reactivex.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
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
        return Requester.cancelSubscriptionRx(appVersion, subscriptionId)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(purchase -> purchase != null);
    }

    @Override
    public Observable<IviPurchase> renewSubscription(int appVersion, int subscriptionId) {
        return Requester.renewSubscriptionRx(appVersion,subscriptionId)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(purchase -> purchase != null);
    }

    @Override
    public Observable<Landing> getLanding(int appVersion, int contentId) {
        // A landing is emitted only when it has at least one block. A null or block-less landing
        // ends the stream empty.
        return Requester.getLandingRx$27b93ce5(appVersion, contentId)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .filter(landing -> landing != null && !ArrayUtils.isEmpty(landing.blocks));
    }
}
