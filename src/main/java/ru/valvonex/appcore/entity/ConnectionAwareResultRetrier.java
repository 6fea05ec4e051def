/*
 * Runs an Rx request only once the app reports a Connected state, and repeats it on failure
 * according to a RetryStrategy. awaitConnected turns the AppStatesGraph CONNECTION event stream
 * into a single Connected emission. tryOrRetryAwaitConnection waits for that emission and
 * subscribes the request. For each result it either emits the result or waits rs.delayMs() and
 * calls itself again, which waits for connection anew. tryOrRetryIfConnected makes its first
 * attempt only if the first connection event is Connected, and sends every retry through
 * tryOrRetryAwaitConnection.
 */
package ru.valvonex.appcore.entity;

import static io.reactivex.rxjava3.core.Observable.just;
import static io.reactivex.rxjava3.core.Observable.timer;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.NoDataToShowEvent;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.error.NotInCacheError;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.tools.RetryStrategy;
import ru.valvonex.utils.NetworkUtils;

/**
 * Retries rx request when connection is restored
 */

@Singleton
public class ConnectionAwareResultRetrier {
    /**
     * ConnectedEventFilter and ResultRetryStep read these fields, to publish events and to reach
     * the controller's context.
     */
    public final AppStatesGraph mAppStatesGraph;
    public final ConnectionController mConnectionController;

    @Inject
    public ConnectionAwareResultRetrier(AppStatesGraph appStatesGraph, ConnectionController connectionController) {
        mAppStatesGraph = appStatesGraph;
        mConnectionController = connectionController;
    }

    /**
     * Emits at most one event, the first Connected, then completes. Every non-Connected event seen
     * before it publishes a NoDataToShowEvent, so a Disconnected followed by a Connected gives one
     * notification and one emission.
     */
    public final ObservableTake<AppStatesGraph.StateEvent> awaitConnected() {
        return (ObservableTake<AppStatesGraph.StateEvent>) (Observable) mAppStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION)
                .flatMap(event -> {
                    if (event instanceof Connected) {
                        return Observable.just(event);
                    } else {
                        mAppStatesGraph.notifyEvent(new NoDataToShowEvent());
                        return Observable.empty();
                    }
                })
                .take(1);
    }

    /**
     *  await connection then emit successful result or find correct error
     */
    public final <T> ObservableMap<RequestResult<T>, T> requestOrRetryAwaitConnection(RetryStrategy rs, Observable<RequestResult<T>> requestObservable) {
        // Server errors are first turned into thrown API errors. NotInCacheError results are then
        // dropped without emitting, as are results without a value, and each remaining result is
        // unwrapped to its value.
        return (ObservableMap<RequestResult<T>, T>) Observable.wrap(RxUtils.<RequestResult<T>>throwApiExceptionIfServerError().apply(tryOrRetryAwaitConnection(rs, requestObservable)))
                .filter(r -> !(r instanceof NotInCacheError) && r.get() != null)
                .map(r -> r.get());
    }

    /**
     * @return valid RequestResult or error then waiting for connection
     */
    public final <T> Observable<RequestResult<T>> tryOrRetryAwaitConnection(RetryStrategy rs, Observable<RequestResult<T>> requestObservable) {
        // Each call builds a new chain, and the request observable is subscribed again after every
        // Connected wait. Retries therefore re-subscribe requestObservable rather than reuse an
        // earlier result.
        return awaitConnected().flatMap(__ -> requestObservable)
                .flatMap(result -> {
                    // When the strategy answers false, the result passes through unchanged, error
                    // or not. Retries continue only while needRetry() returns true for each
                    // result.
                    if (rs.needRetry()) {
                        if (result.hasServerError() && result instanceof ServerAnswerError) {
                            ServerAnswerError error = (ServerAnswerError) result;
                            final RequestRetrier.MapiErrorContainer container = error.mErrorContainer;
                            final RequestRetrier.MapiError mapiError = container.mError;
                            final int intError = container.mErrorObject.code;
                            // The error is final only when all of these hold: the strategy retries
                            // on neither the MapiError nor its integer code, the error is none of
                            // the three connection failures, and the device reports a network. For
                            // example, an unlisted server code while online is emitted as is, but
                            // SOCKET_TIMEOUT, or any error while offline, leads to a retry.
                            final boolean isFinalError = !rs.retryOnError(mapiError) && !rs.retryOnError(intError) &&
                                    mapiError != RequestRetrier.MapiError.FAILED_TO_CONNECT &&
                                    mapiError != RequestRetrier.MapiError.SOCKET_EXCEPTION &&
                                    mapiError != RequestRetrier.MapiError.SOCKET_TIMEOUT &&
                                    NetworkUtils.isNetworkConnected(mConnectionController.mContext);
                            // The retry waits on the computation scheduler, then restarts from
                            // awaitConnected, so a retry made while offline holds until connection
                            // returns.
                            return isFinalError
                                    ? just(result)
                                    : timer(rs.delayMs(), MILLISECONDS, Schedulers.computation())
                                    .flatMap(___ -> tryOrRetryAwaitConnection(rs, requestObservable));

                        } else {
                            // A result without a server error is kept if it is a NotInCacheError
                            // or carries a value; one with a null value is requested again after
                            // the delay.
                            return result instanceof NotInCacheError || result.get() != null
                                    ? just(result)
                                    : timer(rs.delayMs(), MILLISECONDS, Schedulers.computation())
                                    .flatMap(___ -> tryOrRetryAwaitConnection(rs, requestObservable));
                        }
                    } else {
                        return just(result);
                    }
                });
    }

    /**
     * @return valid RequestResult or error if connected now, retries wait for connection
     */
    public final <T> Observable<RequestResult<T>> tryOrRetryIfConnected(RetryStrategy rs, Observable<RequestResult<T>> requestObservable) {
        // take(1) comes before the Connected check, so only the first CONNECTION event counts. If
        // it is not Connected, a NoDataToShowEvent is published and the stream completes without
        // sending the request, whereas awaitConnected keeps waiting.
        return mAppStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION)
                .take(1)
                .flatMap(event -> {
                    if (event instanceof Connected) {
                        return Observable.just(event);
                    } else {
                        mAppStatesGraph.notifyEvent(new NoDataToShowEvent());
                        return Observable.empty();
                    }
                })
                .flatMap(__ -> requestObservable)
                .flatMap(result -> {
                    if (rs.needRetry()) {
                        if (result.hasServerError() && result instanceof ServerAnswerError) {

                            ServerAnswerError error = (ServerAnswerError) result;
                            final RequestRetrier.MapiErrorContainer container = error.mErrorContainer;
                            final RequestRetrier.MapiError mapiError = container.mError;
                            final int intError = container.mErrorObject.code;

                            final boolean isFinalError = !rs.retryOnError(mapiError) && !rs.retryOnError(intError) &&
                                    mapiError != RequestRetrier.MapiError.FAILED_TO_CONNECT &&
                                    mapiError != RequestRetrier.MapiError.SOCKET_EXCEPTION &&
                                    mapiError != RequestRetrier.MapiError.SOCKET_TIMEOUT &&
                                    NetworkUtils.isNetworkConnected(mConnectionController.mContext);
                            // Retries here call tryOrRetryAwaitConnection, so only the first
                            // attempt depends on the current state; later attempts wait for
                            // connection.
                            return isFinalError
                                    ? just(result)
                                    : timer(rs.delayMs(), MILLISECONDS, Schedulers.computation())
                                    .flatMap(___ -> tryOrRetryAwaitConnection(rs, requestObservable));


                        } else {
                            return result instanceof NotInCacheError || result.get() != null
                                    ? just(result)
                                    : timer(rs.delayMs(), MILLISECONDS, Schedulers.computation())
                                    .flatMap(___ -> tryOrRetryAwaitConnection(rs, requestObservable));
                        }
                    } else {
                        return just(result);
                    }
                });
    }
}
