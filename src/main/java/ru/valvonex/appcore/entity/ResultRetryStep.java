/*
 * Holds the retry loop of ConnectionAwareResultRetrier as a reusable Function whose mode is set by
 * classId. Mode 0 judges one RequestResult: it either emits it or, after strategy.delayMs(), hands
 * the timer tick to a mode-1 step. Any other mode waits for a Connected event through
 * awaitConnected and passes it to a PlayPurchaserDispatchFunction built with the request
 * observable. It then feeds each result back into a mode-0 step, so the two modes alternate until
 * a result is emitted.
 */
package ru.valvonex.appcore.entity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.error.NotInCacheError;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.tools.RetryStrategy;
import ru.valvonex.utils.NetworkUtils;

public final /* synthetic */ class ResultRetryStep implements Function {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ConnectionAwareResultRetrier retrier;
    public final /* synthetic */ RetryStrategy strategy;
    public final /* synthetic */ Observable requestObservable;

    public ResultRetryStep(ConnectionAwareResultRetrier retrier,
            RetryStrategy strategy, Observable requestObservable, int classId) {
        this.classId = classId;
        this.retrier = retrier;
        this.strategy = strategy;
        this.requestObservable = requestObservable;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0: {
                RequestResult result = (RequestResult) obj;
                // When needRetry() is false, the result is emitted unchanged at the end of this
                // case.
                if (strategy.needRetry()) {
                    if (result.hasServerError() && result instanceof ServerAnswerError) {
                        RequestRetrier.MapiErrorContainer errorContainer = ((ServerAnswerError) result).mErrorContainer;
                        RequestRetrier.MapiError mapiError = errorContainer.mError;
                        int code = errorContainer.mErrorObject.code;
                        // This is the same final-error test as in ConnectionAwareResultRetrier.
                        // When it fails for a server error, control skips the else-if and reaches
                        // the delayed retry below.
                        if (!strategy.retryOnError(mapiError) && !strategy.retryOnError(code)
                                && mapiError != RequestRetrier.MapiError.FAILED_TO_CONNECT
                                && mapiError != RequestRetrier.MapiError.SOCKET_EXCEPTION
                                && mapiError != RequestRetrier.MapiError.SOCKET_TIMEOUT
                                && NetworkUtils.isNetworkConnected(retrier.mConnectionController.mContext)) {
                            return Observable.just(result);
                        }
                    } else if (result instanceof NotInCacheError || result.get() != null) {
                        return Observable.just(result);
                    }
                    // Each retry builds new step objects that share the same retrier, strategy and
                    // request observable.
                    return Observable.timer(strategy.delayMs(), TimeUnit.MILLISECONDS, Schedulers.computation())
                            .flatMap(new ResultRetryStep(retrier, strategy,
                                    requestObservable, 1));
                }
                return Observable.just(result);
            }
            default:
                // after the retry delay, wait for connection and repeat the request
                return Observable.wrap(retrier.awaitConnected()
                        .flatMap(new PlayPurchaserDispatchFunction(requestObservable, 1))
                        .flatMap(new ResultRetryStep(retrier, strategy,
                                requestObservable, 0)));
        }
    }
}
