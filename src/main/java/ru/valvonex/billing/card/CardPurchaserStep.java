/*
 * Holds two objects whose types depend on which method runs. accept sends each PurchaseResult to
 * mPaymentFirebaseSender with the stored PurchaseParams, the same call CardPurchaser.pay makes in
 * doOnNext. apply expects an AuthImpl and a string and returns the user stream for a request
 * result.
 */
package ru.valvonex.billing.card;

import com.yandex.mobile.ads.impl.aw$$ExternalSyntheticLambda0;
import com.yandex.mobile.ads.impl.ex$$ExternalSyntheticLambda0;
import com.yandex.mobile.ads.impl.ex$$ExternalSyntheticLambda1;
import com.yandex.mobile.ads.impl.mq$$ExternalSyntheticLambda1;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import ru.valvonex.billing.entities.PurchaseParams;
import ru.valvonex.client.appcore.entity.AuthImpl;
import ru.valvonex.mapi.RxUtils$$ExternalSyntheticLambda6;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.tools.RetryStrategy;

public final class CardPurchaserStep implements Consumer, Function {
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object obj) {
        CardPurchaser cardPurchaser = (CardPurchaser)this.first;
        PurchaseParams purchaseParams = (PurchaseParams)this.second;
        cardPurchaser.mPaymentFirebaseSender.sendBoughtIfNeeded((PurchaseResult)obj, purchaseParams);
    }

    /**
     * When the request result holds a value, that value is emitted as a VerimatrixUser through the
     * shown doOnNext, filter and map. When it is empty, the string is passed to
     * registerVerimatrix, wrapped in mResultRetrier's retry call with the strategy built from 3
     * and 4000L, and the response is flat-mapped.
     */
    @Override
    public final Object apply(Object object) {
        AuthImpl authImpl = (AuthImpl)first;
        String str = (String)second;
        RequestResult requestResult = (RequestResult)object;
        Objects.requireNonNull(authImpl);
        // For example, a non-empty result skips registration entirely; only an empty one leads to
        // registerVerimatrix.
        if (requestResult.notEmpty()) {
            Observable<VerimatrixUser> observable = Observable.just((VerimatrixUser) requestResult.get());
            return observable.doOnNext(RxUtils$$ExternalSyntheticLambda6.INSTANCE).filter(aw$$ExternalSyntheticLambda0.INSTANCE$9).map(ex$$ExternalSyntheticLambda1.INSTANCE$7);
        }
        return authImpl.mResultRetrier.tryOrRetryAwaitConnection(RetryStrategy.retryError(3, 4000L, true, mq$$ExternalSyntheticLambda1.INSTANCE$5), authImpl.mLoginRepository.registerVerimatrix(str).doOnNext(RxUtils$$ExternalSyntheticLambda6.INSTANCE)).doOnNext(RxUtils$$ExternalSyntheticLambda6.INSTANCE).doOnNext(RxUtils$$ExternalSyntheticLambda6.INSTANCE).flatMap(ex$$ExternalSyntheticLambda0.INSTANCE$6);
    }

    /**
     * The constructor checks no types; the casts happen in whichever method runs.
     */
    public CardPurchaserStep(Object obj, Object obj2) {
        first = obj;
        second = obj2;
    }
}
