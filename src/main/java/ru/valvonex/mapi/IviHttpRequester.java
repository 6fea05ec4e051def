/*
 * Performs the app's API requests and turns their outcomes into RequestResult streams. getWithRx
 * emits a cache read (memory, then disk) before a server call. fromServerNoCache runs the request
 * on the IO scheduler, maps the error container it fills into not-modified, success or
 * ServerAnswerError results, and retries after a solved captcha. The blocking requestGetStream and
 * requestPost hand a RequestCallable to the shared worker pool and wait up to five minutes. The
 * parsing helpers read a result or an error object; when a MapiErrorChecker is installed in
 * sChecker, they report mapped errors to the caller and pass session errors to handleSessionError.
 */
package ru.valvonex.mapi;

import ru.valvonex.mapi.result.error.NotInCacheError;

import ru.valvonex.mapi.result.cache.CachedResult;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLException;

import retrofit2.Response;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.events.SessionDiedEvent;
import ru.valvonex.auth.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.exception.CaptchaException;
import ru.valvonex.mapi.request.Request;
import ru.valvonex.mapi.request.RetrofitRequest;
import ru.valvonex.mapi.result.NotModifiedResult;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.cache.ExpiredMemCachedResult;
import ru.valvonex.mapi.result.cache.MemCachedResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.mapi.verimatrix.VerimatrixUtils;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.models.AppLog;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.RetryStrategy;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ThreadUtils;

public class IviHttpRequester {

    static {
        // the generated id is computed but not kept
        UUID.randomUUID().toString().toUpperCase().replace("-", "").substring(0, 27);
    }

    /**
     * Shared by requestGetStream and requestPost: each submitted RequestCallable runs on one of
     * these workers while the calling thread blocks on its Future.
     */
    public static final ExecutorService NET_REQUESTS_POOL = ThreadUtils.getUnboundWorkerPool();
    /**
     * Number of RequestCallable calls in progress; the callable increments and decrements it and
     * logs a warning once the count passes 300.
     */
    public static final AtomicInteger REQUESTS_COUNTER = new AtomicInteger();

    /**
     * Read by RequestErrorMapper when a CaptchaException reaches retryWhen; while it is null no
     * captcha is solved and the request ends with the exception.
     */
    public static volatile Requester.BlacklistProvider sBlacklistProvider = null;
    /**
     * While null, the parsing helpers below still return the parsed value, but they report no
     * error to containers or listeners and never run session handling.
     */
    public static MapiErrorChecker sChecker = null;

    /**
     * Built once by getMapiError from every MapiError value; volatile so the double-checked lock
     * publishes the filled array to other threads.
     */
    public static volatile SparseArray<RequestRetrier.MapiError> sMapiErrors = null;
    public static final Object MAPI_ERRORS_LOCK = new Object();

    /**
     * Added to requests whose URL contains "pivi", until a successful request matching
     * sCaptchaRequestUrl resets both fields to "".
     */
    public static volatile String sCaptchaToken = null;
    /**
     * Set to the URL of the request that last ended with a captcha error.
     */
    public static volatile String sCaptchaRequestUrl = null;

    /**
     * Emits one result and completes: a memory hit, a disk hit or NotInCacheError. An exception
     * thrown while reading the cache is also turned into NotInCacheError by onErrorReturn, so a
     * cache failure never ends the stream with an error.
     */
    public static Observable fromCache(final Request request) {
        return new ObservableFromCallable<>(() -> {
            // The memory cache first, then the disk cache; with neither, NotInCacheError.
            final Object memCached = request.fromMemCache();
            if (memCached != null) {
                return new MemCachedResult<>(memCached);
            }
            final Object cached = request.fromCache();
            return cached != null ? new CachedResult<>(cached) : new NotInCacheError<>();
        })
                .doOnError(new RxUtilsLambda5(2))
                .onErrorReturn(new RequestErrorMapper(0))
                .subscribeOn(RxUtils.IO_SCHEDULER);
    }

    /**
     * Same as fromServerNoCache with the user dropped on a session error, plus the extra doOnNext
     * and doOnError steps.
     */
    public static Observable fromServer(final Request request) {
        return fromServerNoCache(request, true).doOnNext(new RxUtilsLambda3(request, 1))
                .doOnError(new RxUtilsLambda5(3));
    }

    /**
     * Emits one result per subscription: NotModifiedResult for a 304, SuccessResult when the
     * container holds no error object and a value came back, otherwise ServerAnswerError. A
     * captcha error instead throws CaptchaException, which retryWhen turns into a resubscription
     * once the captcha is solved; any other thrown error ends the stream.
     */
    public static Observable fromServerNoCache(final Request request, final boolean dropUserOnSessionError) {
        // Created on the thread that builds the observable, not at subscription, so its stack
        // trace records who asked for the request; it is attached to the error object of a failed
        // request.
        final java.lang.Error caller = new java.lang.Error();
        return new ObservableFromCallable<>(() -> {
            // The callable does blocking network I/O; subscribeOn below moves it onto the IO
            // scheduler, and this assertion flags a run on the main thread.
            Assert.assertFalse(ThreadUtils.isOnMainThread());
            RequestRetrier.MapiErrorContainer container = new RequestRetrier.MapiErrorContainer();
            container.mDropUserOnSessionError = dropUserOnSessionError;
            // doRequest records server errors in the container rather than throwing them, which is
            // why the branches below inspect the container.
            final Object resultObj = request.doRequest(container);

            if (container.mError == RequestRetrier.MapiError.NOT_MODIFIED) {
                return new NotModifiedResult<>();
            } else {
                final String requestUrl = request.getUrl();
                // Because && binds tighter than ||, this holds for a CAPTCHA error, or for any
                // error object whose code equals the banned-user captcha code.
                if (container.mError == RequestRetrier.MapiError.CAPTCHA ||
                        container.mErrorObject != null && container.mErrorObject.code == RequestRetrier.MapiError.USER_BANNED_CAPTCHA.ErrorCode) {
                    // Stored before the throw so that a later successful request to a matching URL
                    // can clear the captcha state.
                    sCaptchaRequestUrl = request.getUrl();
                    throw new CaptchaException(container, request.isPivi());
                } else {
                    // Both conditions matter: a null result with no error object still counts as a
                    // failure and yields ServerAnswerError.
                    final boolean success = container.mErrorObject == null && resultObj != null;
                    if (container.mErrorObject != null) {
                        container.mErrorObject.stacktrace = ExceptionsUtils.getIviTrace(caller);
                    }
                    // Resets the captcha state only when this URL contains the stored one and the
                    // request succeeded; a failed retry keeps the token. Example: stored "a/b" and
                    // a successful request to "a/b?x=1" set both fields to "".
                    if (sCaptchaToken != null && !TextUtils.isEmpty(sCaptchaToken) &&
                            sCaptchaRequestUrl != null && !TextUtils.isEmpty(sCaptchaRequestUrl) &&
                            requestUrl.contains(sCaptchaRequestUrl)) {
                        if (success) {
                            sCaptchaToken = "";
                            sCaptchaRequestUrl = "";
                        }
                    }
                    return success ? new SuccessResult<>(resultObj) : new ServerAnswerError<>(container);
                }
            }
        }).retryWhen(new RequestErrorMapper(2))
                .subscribeOn(RxUtils.IO_SCHEDULER)
                .filter(new RxUtilsLambda0(1))
                .doOnError(new RxUtilsLambda5(1));
    }

    /**
     * Joins the device model and the first five characters of the id from VerimatrixUtils'
     * provider, read by blocking on its first emission. The id must have at least five characters
     * or substring throws. If the provider is missing or fails and Assert.fail returns, the
     * fallback gives "<model>_unini".
     */
    public static String getDeviceId() {
        String sDeviceId = "uninitialized";
        if (VerimatrixUtils.sDeviceIdProvider != null) {
            try {
                sDeviceId = (String) VerimatrixUtils.sDeviceIdProvider.getDeviceId().blockingFirst();
            } catch (Exception e) {
                Assert.fail(e);
            }
        } else {
            Assert.fail("not initialized!");
        }
        return DeviceUtils.getDeviceModel() + "_" + sDeviceId.substring(0, 5);
    }

    /**
     * Parses a DomRu-format response into objClass or an error object, returning the parsed value,
     * or null when parsing throws. Unlike the other parsers, container is used without a null
     * check: when the response holds an error and a checker is installed, a null container throws
     * into the catch and the method returns null.
     */
    public static Object getDomRuResponseObject(final ResponseData response,
                                                final Class<?> objClass,
                                                final RequestRetrier.MapiErrorContainer container) {
        Object result = null;
        try {
            final Pair pair = JacksonJsoner.readDomRuObjectOrError(response, objClass);
            final Object error = pair.second;
            if (error != null) {
                final ErrorObject errorObject = (ErrorObject) error;
                final String url = response.mUrl;
                final MapiErrorChecker checker = sChecker;

                if (checker != null) {
                    // Codes with no matching MapiError come back as ERROR_UNKNOWN.
                    final RequestRetrier.MapiError er = getMapiError(errorObject.code);
                    // A session error is recorded first and then handled only if the container
                    // asks for the user to be dropped; NO_ERROR is never recorded.
                    if (er.isSessionError()) {
                        container.onError(er, errorObject);
                        if (container.needDropUserOnSessionError()) {
                            handleSessionError(checker, url);
                        }
                    } else if (er != RequestRetrier.MapiError.NO_ERROR) {
                        container.onError(er, errorObject);
                    }
                }
            }
            // pair.first is returned whether or not an error was read, so callers check the
            // container and not only the value.
            result = pair.first;
        } catch (Throwable e) {
            Assert.fail(e);
        }
        return result;
    }

    /**
     * Parses the response as a result whose payload is a String and returns only the error part:
     * null when there is none or parsing throws. Unlike the other helpers it records nothing and
     * runs no session handling.
     */
    public static ErrorObject getErrorObject(final ResponseData response) {
        ErrorObject errorObject = null;
        try {
            Pair pair = JacksonJsoner.readResultObjectOrError(response, String.class, false);
            errorObject = (ErrorObject) pair.second;
        } catch (Throwable e) {
            Assert.fail(e);
        }
        return errorObject;
    }

    /**
     * Returns the MapiError whose ErrorCode equals errorCode, or ERROR_UNKNOWN for any other code.
     * The table is built lazily with a double check under MAPI_ERRORS_LOCK, so concurrent first
     * callers build it only once.
     */
    public static RequestRetrier.MapiError getMapiError(final int errorCode) {
        if (sMapiErrors == null) {
            synchronized (MAPI_ERRORS_LOCK) {
                if (sMapiErrors == null) {
                    // Filled locally and published in one assignment, so no reader sees a
                    // half-filled array; if two values shared an ErrorCode, the later one in
                    // values() order would win.
                    final SparseArray<RequestRetrier.MapiError> tmp = new SparseArray<RequestRetrier.MapiError>();
                    for (RequestRetrier.MapiError error : RequestRetrier.MapiError.values()) {
                        tmp.put(error.ErrorCode, error);
                    }
                    sMapiErrors = tmp;
                }
            }
        }
        return sMapiErrors.get(errorCode, RequestRetrier.MapiError.ERROR_UNKNOWN);
    }

    /**
     * The order of checks matters: ConnectException is a subclass of SocketException, so testing
     * it first keeps it FAILED_TO_CONNECT instead of SOCKET_EXCEPTION. Only the exception itself
     * is tested, not its cause, so a wrapped exception or a java.util.concurrent.TimeoutException
     * gives ERROR_UNKNOWN.
     */
    public static RequestRetrier.MapiError getNetworkMapiError(final Throwable exception) {
        RequestRetrier.MapiError error;
        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            error = RequestRetrier.MapiError.FAILED_TO_CONNECT;
        } else if (exception instanceof SocketTimeoutException) {
            error = RequestRetrier.MapiError.SOCKET_TIMEOUT;
        } else if (exception instanceof SocketException) {
            error = RequestRetrier.MapiError.SOCKET_EXCEPTION;
        } else if (exception instanceof SSLException) {
            error = RequestRetrier.MapiError.SSL_EXCEPTION;
        } else {
            error = RequestRetrier.MapiError.ERROR_UNKNOWN;
        }
        return error;
    }

    /**
     * Parses an array of objClass, either inside a result envelope (isResultObj) or bare, and
     * returns it, or null if parsing throws. A null container is allowed: errors then go
     * unrecorded, and a session error always triggers handleSessionError.
     */
    public static Object[] getResponseArray(final ResponseData response,
                                            final Class<?> objClass,
                                            final RequestRetrier.MapiErrorContainer container,
                                            final boolean isResultObj) {
        Object[] result = null;
        try {
            final Pair pair;
            if (isResultObj) {
                pair = JacksonJsoner.readResultArrayOrError(response, objClass);
            } else {
                pair = JacksonJsoner.readArrayOrError(response, objClass);
            }
            final Object error = pair.second;
            if (error != null) {
                final ErrorObject errorObject = (ErrorObject) error;
                final String url = response.mUrl;

                final MapiErrorChecker checker = sChecker;
                if (checker != null) {
                    final RequestRetrier.MapiError er = getMapiError(errorObject.code);
                    if (er.isSessionError()) {
                        if (container != null) {
                            container.onError(er, errorObject);
                        }
                        // With no container there is nothing to opt out, so the user is dropped by
                        // default.
                        final boolean dropUserOnSessionError = container == null || container.needDropUserOnSessionError();
                        if (dropUserOnSessionError) {
                            handleSessionError(checker, url);
                        }
                    } else if (container != null && er != RequestRetrier.MapiError.NO_ERROR) {
                        container.onError(er, errorObject);
                    }
                }
            }
            // A first value that is not an Object[] throws ClassCastException here, which the
            // catch turns into a null result.
            result = (Object[]) pair.first;
        } catch (Throwable e) {
            Assert.fail(e);
        }
        return result;
    }

    /**
     * Single-object counterpart of getResponseArray that reports through an ErrorListener instead
     * of a container. ignoreERROR only reaches the result-envelope reader; the bare reader does
     * not take it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getResponseObject(final ResponseData response,
                                           final Class<?> objClass,
                                           final RequestRetrier.ErrorListener listener,
                                           final boolean isResultObj,
                                           final boolean ignoreERROR) {
        Object result = null;
        try {
            final Pair pair;
            if (isResultObj) {
                pair = JacksonJsoner.readResultObjectOrError(response, objClass, ignoreERROR);
            } else {
                pair = JacksonJsoner.readObjectOrError(response, objClass);
            }
            final Object error = pair.second;
            if (error != null) {
                final ErrorObject errorObject = (ErrorObject) error;
                final String url = response.mUrl;

                final MapiErrorChecker checker = sChecker;
                if (checker != null) {
                    final RequestRetrier.MapiError er = getMapiError(errorObject.code);
                    if (er.isSessionError()) {
                        if (listener != null) {
                            listener.onError(er, errorObject);
                        }
                        final boolean dropUserOnSessionError = listener == null || listener.needDropUserOnSessionError();
                        if (dropUserOnSessionError) {
                            handleSessionError(checker, url);
                        }
                    } else if (listener != null && er != RequestRetrier.MapiError.NO_ERROR) {
                        listener.onError(er, errorObject);
                    }
                }
            }
            result = pair.first;
        } catch (Throwable e) {
            Assert.fail(e);
        }
        // Unchecked cast: a wrong T shows up as a ClassCastException at the caller's use of the
        // value, outside this try.
        return (T) result;
    }

    /**
     * Decides what a session error means for the current user. With no user it only logs; when the
     * current session is the master session it raises SessionDiedEvent at once; otherwise it
     * checks whether the master session still works. Each session string is handled at most once,
     * because the checker's set remembers it.
     */
    static void handleSessionError(final MapiErrorChecker checker,
                                           final String url) {
        final User cuur = checker.getUserController().getCurrentUser();
        if (cuur == null) {
            L.d("user is absent, but we have a session error " + url);
            return;
        }
        final String masterSession = cuur.getMasterSession();
        final String cuurSession = cuur.getSession();
        // Set.add returns false for a session already in the set, so repeated errors from parallel
        // requests on one dead session cause a single event or check. The current session must be
        // non-null, since equals is called on it.
        if (checker.getCheckedDiedSessions().add(cuurSession)) {
            if (cuurSession.equals(masterSession)) {
                checker.getAppStatesGraph().notifyEvent(new SessionDiedEvent(masterSession));
            } else {
                L.d("checking current user master session");
                // Requests user info with the master session. If that finally fails, the master
                // session is reported dead as well; if it succeeds, only a log line is written.
                // The retry gets a 2000 ms delay argument, a count of 3 and a predicate true for
                // every error except SESSION_ERROR. The subscription is added to the AliveRunner's
                // mAliveDisposable.
                checker.getAliveRunner().mAliveDisposable.add(checker.getResultRetrier().tryOrRetryAwaitConnection(
                        RetryStrategy.retryError(2000L, false, errorCode -> errorCode != RequestRetrier.MapiError.SESSION_ERROR, 3),
                        checker.getLoginRepository().requestUserInfo(User.class, masterSession)
                                .doOnNext(RxUtils.EMPTY_CONSUMER))
                        .subscribe(
                                user -> L.d("master session alive", cuurSession),
                                error -> checker.getAppStatesGraph().notifyEvent(new SessionDiedEvent(masterSession)),
                                Functions.EMPTY_ACTION));
            }
        } else {
            L.d("current died session already handled");
        }
    }

    /**
     * Through concat, emits a cached result first and then a server result. A memory hit becomes
     * MemCachedResult while the cache is useful and ExpiredMemCachedResult otherwise; without one,
     * fromCache tries memory and disk again on the IO scheduler. Example: a useful memory entry
     * gives MemCachedResult then NotModifiedResult with no request made; an expired one gives
     * ExpiredMemCachedResult then fromServer's result.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<RequestResult<T>> getWithRx(final Request<T> request) {
        // Read synchronously on the thread calling getWithRx, before anything subscribes.
        final Object cacheObj = request.fromMemCache();
        return (Observable) Observable.concat(
                cacheObj == null ? fromCache(request)
                        : Observable.just(request.isCacheUseful() ? new MemCachedResult<>(cacheObj) : new ExpiredMemCachedResult<>(cacheObj)),
                request.isCacheUseful() ? Observable.just(new NotModifiedResult<>()) : fromServer(request))
                .doOnError(e -> ((Throwable) e).printStackTrace());
    }

    /**
     * Unlike getWithRx this skips every cache and delivers results on the computation scheduler.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<RequestResult<T>> getWithRxNoCache(final Request<T> request, final boolean dropUserOnSessionError) {
        return (Observable) fromServerNoCache(request, dropUserOnSessionError)
                .doOnError(e -> ((Throwable) e).printStackTrace())
                .observeOn(RxUtils.COMPUTATION_SCHEDULER);
    }

    /** getWithRxNoCache that drops the user on a session error. */
    public static <T> Observable<RequestResult<T>> getWithRxNoCache(final Request<T> request) {
        return getWithRxNoCache(request, true);
    }

    /**
     * Records the status of a Retrofit response in the container. A 304 becomes NOT_MODIFIED with
     * code and message "304"; any other code becomes SERVER_RESPONSE_ERROR with the error body
     * text or "Server does not respond". Every code other than 304 is treated as an error, so this
     * is for unsuccessful responses only; a null container makes it a no-op.
     */
    public static void handleErrorResponse(final Response response, final RequestRetrier.MapiErrorContainer container) throws IOException {
        final int responseCode = response.code();
        if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
            if (container != null) {
                final ErrorObject errorObject = new ErrorObject();
                errorObject.code = responseCode;
                errorObject.message = String.valueOf(responseCode);
                container.onError(RequestRetrier.MapiError.NOT_MODIFIED, errorObject);
            }
        } else {
            if (container != null) {
                final ErrorObject errorObject = new ErrorObject();
                errorObject.code = response.code();
                // string() consumes the whole error body; an IOException while reading it
                // propagates to the caller.
                errorObject.message = response.errorBody() == null ? "Server does not respond" : response.errorBody().string();
                container.onError(RequestRetrier.MapiError.SERVER_RESPONSE_ERROR, errorObject);
            }
        }
    }

    /**
     * True only when the result payload is exactly the string "ok". Session handling matches the
     * other parsers, but it logs requestUrl instead of the response's own URL.
     */
    public static boolean isResponseResultOk(final ResponseData response, final String requestUrl, final RequestRetrier.MapiErrorContainer container) {
        boolean result = false;
        try {
            final Pair pair = JacksonJsoner.readResultObjectOrError(response, String.class, false);
            final Object error = pair.second;
            final Object resultObject = pair.first;
            if (error != null) {
                final ErrorObject errorObject = (ErrorObject) error;
                final String url = requestUrl;

                final MapiErrorChecker checker = sChecker;
                if (checker != null) {
                    final RequestRetrier.MapiError er = getMapiError(errorObject.code);
                    if (er.isSessionError()) {
                        if (container != null) {
                            container.onError(er, errorObject);
                        }
                        final boolean dropUserOnSessionError = container == null || container.needDropUserOnSessionError();
                        if (dropUserOnSessionError) {
                            handleSessionError(checker, url);
                        }
                    } else if (container != null && er != RequestRetrier.MapiError.NO_ERROR) {
                        container.onError(er, errorObject);
                    }
                }
            } else if (resultObject == null && container != null) {
                container.onError(null, new ErrorObject("result is null"));
            }
            result = "ok".equals(resultObject);
        } catch (Throwable e) {
            Assert.fail(e);
        }
        return result;
    }

    /**
     * Fire-and-forget GET whose outcome goes only to listener. ResponseCallbackHandler reports
     * false and drains the body when a response arrives; the ResponseHandler reports true on an
     * exception or a reported response code. A null or empty url returns at once without calling
     * the listener.
     */
    public static void loadUrl(final String url, final int connectionTimeout, final RequestFinishedListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        NetworkUtils.handleConnection(url, connectionTimeout, null, null, new ResponseCallbackHandler(listener), null,
                new NetworkUtils.ResponseHandler() {
                    @Override
                    public final void handleException(Exception exception) {
                        if (listener != null) {
                            listener.onRequestFinished(true);
                        }
                    }

                    @Override
                    public final void handleResponseCode(int responseCode) {
                        if (listener != null) {
                            listener.onRequestFinished(true);
                        }
                    }
                }, null, false);
    }

    /**
     * Blocking GET: runs a GET-mode RequestCallable on NET_REQUESTS_POOL and waits up to five
     * minutes. It returns the ResponseData, or null when the callable or the wait fails; failures
     * of the wait are recorded in the container, with the URL shortened by RequesterQueryHider
     * before logging.
     */
    public static ResponseData requestGetStream(final RequestBuilder builder, final RequestRetrier.MapiErrorContainer container) {
        // For URLs containing "pivi" a held captcha token is put into the builder with
        // "grecaptcha". This runs before builder.getUrl() is read below, so whatever putParam
        // changes is part of the request.
        if (builder.getUrl().contains("pivi")) {
            if (!TextUtils.isEmpty(sCaptchaToken)) {
                builder.putParam(sCaptchaToken, "grecaptcha");
            }
        }

        ResponseData responseData = null;
        final String url = builder.getUrl();
        L.d("requester GET url: ", builder.mETag, url);

        final AppLog log = new AppLog();
        // Created on the caller's thread so the GET mode can attach the caller's stack trace to a
        // network error.
        final java.lang.Error caller = new java.lang.Error();
        final String requestUrl = builder.getUrl();

        try {
            final Future<ResponseData> futureResult = NET_REQUESTS_POOL.submit(new RequestCallable(builder, requestUrl, log, container, caller));
            // The GET mode catches its own failures and returns null, so the catches below mostly
            // see the wait itself failing. A TimeoutException after five minutes maps to
            // ERROR_UNKNOWN through getNetworkMapiError.
            responseData = futureResult.get(5, TimeUnit.MINUTES);
        } catch (InterruptedException exception) {
            final String hiddenRequestUrl = RequesterQueryHider.SHRINK_FIELDS.replace(requestUrl, "&");
            L.d("request interrupted " + hiddenRequestUrl + " " + exception);
            if (container != null) {
                container.onError(RequestRetrier.MapiError.INTERRUPTED, new ErrorObject("error for request " + hiddenRequestUrl + " " + exception));
            }
        } catch (Exception e) {
            final String hiddenRequestUrl = RequesterQueryHider.SHRINK_FIELDS.replace(requestUrl, "&");
            L.ee(new RuntimeException(hiddenRequestUrl, e));
            if (container != null) {
                container.onError(getNetworkMapiError(e), new ErrorObject("error for request " + hiddenRequestUrl + " " + e));
            }
        }

        // The request log is scheduled only when a response arrived.
        if (responseData != null) {
            L.scheduleLog(() -> L.d("request log", url, log));
        }
        return responseData;
    }

    /**
     * Blocking POST with the same pool and five-minute wait as requestGetStream, reporting through
     * errorListener. It never returns null: when no response arrives it returns a placeholder
     * ResponseData built from "null, " and the elapsed time, tagged with the URL.
     */
    public static ResponseData requestPost(final RequestBuilder builder, final RequestRetrier.ErrorListener errorListener) {
        // Without an explicit type the request is sent form-encoded, which also lets buildPost
        // produce the body below.
        if (builder.mContentType == null) {
            builder.mContentType = "application/x-www-form-urlencoded";
        }

        if (builder.getUrl().contains("pivi")) {
            if (!TextUtils.isEmpty(sCaptchaToken)) {
                builder.putParam(sCaptchaToken, "grecaptcha");
            }
        }

        ResponseData responseData = null;
        final String id = builder.getUrl();
        String requestData = builder.mBody;
        if (requestData == null && "application/x-www-form-urlencoded".equals(builder.mContentType)) {
            requestData = builder.buildPost();
        }
        final AppLog log = new AppLog();
        final long timeStart = System.currentTimeMillis();
        final String requestUrl = builder.getUrl();
        // The body is builder.mBody or, for form encoding, builder.buildPost(). Any other content
        // type with no mBody leaves it null; the POST mode's requireNonNull then fails, and the
        // call ends with the placeholder result.
        String requestBody = builder.mBody;
        if (requestBody == null && "application/x-www-form-urlencoded".equals(builder.mContentType)) {
            requestBody = builder.buildPost();
        }
        try {
            final Future<ResponseData> futureResult = NET_REQUESTS_POOL
                    .submit(new RequestCallable(requestUrl, builder, requestBody, errorListener, log));
            // An exception inside the POST mode arrives here wrapped in ExecutionException and is
            // only logged. errorListener has already been told of a transport failure, but it is
            // not told of a timed-out or interrupted wait.
            responseData = futureResult.get(5, TimeUnit.MINUTES);
        } catch (InterruptedException exception) {
            L.d("request interrupted ", exception, requestUrl);
        } catch (Exception e) {
            L.ee(e);
        }
        L.scheduleLog(() -> L.d("request log", id, log));
        if (responseData == null) {
            responseData = new ResponseData("null, "
                    + " time=" + (System.currentTimeMillis() - timeStart),
                    id);
        }
        return responseData;
    }

    /**
     * What the session-error handling reads from the installed checker: the current user, the
     * sessions already handled, where a died session is reported, and how the master session is
     * checked again (retried while the connection is away).
     */
    public interface MapiErrorChecker {
        UserController getUserController();

        Set<String> getCheckedDiedSessions();

        AppStatesGraph getAppStatesGraph();

        AliveRunner getAliveRunner();

        ConnectionAwareResultRetrier getResultRetrier();

        LoginRepository getLoginRepository();
    }

    /**
     * Receives false when loadUrl got a response and drained its body, and true when an exception
     * or a response code was reported.
     */
    public interface RequestFinishedListener {
        void onRequestFinished(boolean error);
    }
}
