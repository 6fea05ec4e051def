/*
 * Performs one blocking HTTP exchange through NetworkUtils.handleConnection on a pool thread and
 * returns its ResponseData. The constructor fixes the mode and what payload and extra mean: the
 * GET constructor stores the error container and the caller's stack-trace Error, the POST
 * constructor the request body and the ErrorListener. Anonymous handlers write the response code,
 * exception, data and message into one-element arrays, which call reads after handleConnection
 * returns. Both modes adjust the shared REQUESTS_COUNTER and undo it in a finally block.
 */
package ru.valvonex.mapi;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

import ru.valvonex.logging.L;
import ru.valvonex.logging.CompositeLogTask;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.AppLog;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.NoTraceError;

/**
 * Runs a POST request (mode 0) or a GET request (mode 1) and returns its ResponseData.
 */
public final class RequestCallable implements Callable {
    /**
     * 1 for the GET constructor, 0 for the POST one; the switch lets default share the POST
     * branch.
     */
    private final int mode;

    /**
     * A MapiErrorContainer in GET mode, the request body String in POST mode; call casts it to
     * match.
     */
    private final Object payload;
    /**
     * The caller's Error in GET mode, the ErrorListener in POST mode.
     */
    private final Object extra;

    /**
     * Already the final URL; builder is read only for the content type, the ETag and the timeout.
     */
    private final String url;
    private final RequestBuilder builder;
    /**
     * call fills in the request date, code and time, plus the masked response message for POST;
     * the POST fields are written inside L.scheduleLog tasks, not before call returns.
     */
    private final AppLog log;

    /**
     * GET constructor, used by IviHttpRequester.requestGetStream.
     */
    public RequestCallable(RequestBuilder builder, String url, AppLog log, RequestRetrier.MapiErrorContainer container, java.lang.Error caller) {
        super();
        this.mode = 1;
        this.builder = builder;
        this.url = url;
        this.log = log;

        payload = container;
        extra = caller;
    }

    /**
     * POST constructor, used by IviHttpRequester.requestPost; requestData may be null, which call
     * rejects.
     */
    public RequestCallable(String url, RequestBuilder builder, String requestData, RequestRetrier.ErrorListener errorListener, AppLog log) {
        super();
        this.mode = 0;
        this.url = url;
        this.builder = builder;
        this.log = log;

        payload = requestData;
        extra = errorListener;
    }

    @Override
    public final Object call() throws Exception {
        switch (mode) {
            default:
            case 0: {
                final RequestBuilder builder = this.builder;
                final String payload = (String) this.payload;
                final AppLog log = this.log;

                final AtomicInteger counter = IviHttpRequester.REQUESTS_COUNTER;
                // Counted before the connection so the count includes POSTs still waiting on the
                // network; the finally below undoes it on every path.
                final int count = counter.incrementAndGet();
                try {
                    final String requestUrl = this.url;
                    if (count > 300) {
                        L.l4("too many simultaneous requests ", count, requestUrl);
                    }
                    final HashMap<String, String> requestHeaders = new HashMap<>();
                    final String contentType = builder.mContentType;
                    if (contentType != null) {
                        requestHeaders.put("Content-Type", contentType);
                    }

                    final long start = System.currentTimeMillis();
                    final int[] responseCodeHolder = new int[]{-1};
                    final Exception[] exceptionHolder = new Exception[]{null};
                    final ResponseData[] responseDataHolder = new ResponseData[]{null};
                    final String[] responseMessageHolder = new String[]{""};

                    // A null body throws NullPointerException here, before any connection;
                    // requestPost sees it as an ExecutionException.
                    Objects.requireNonNull(payload);
                    // Fixed 30000 ms timeout; the builder's own timeout is not used for POST.
                    // RequestCallbackHolder, as connection handler, stores the code, the body as
                    // ResponseData and the body as a String, and ResponseCallbackHandler writes
                    // the response message into the same message holder.
                    NetworkUtils.handleConnection(requestUrl, 30000L, requestHeaders, new KeyChecker(payload),
                            new RequestCallbackHolder(responseCodeHolder, responseDataHolder, requestUrl, responseMessageHolder),
                            null,
                            new NetworkUtils.ResponseHandler() {
                                @Override
                                public final void handleException(Exception exception) {
                                    exceptionHolder[0] = exception;
                                }

                                @Override
                                public final void handleResponseCode(int responseCode) {
                                    responseCodeHolder[0] = responseCode;
                                }
                            },
                            new ResponseCallbackHandler(responseMessageHolder),
                            false);

                    final Exception exception = exceptionHolder[0];
                    final RequestRetrier.ErrorListener errorListener = (RequestRetrier.ErrorListener) this.extra;
                    // A transport failure is reported to the listener as a network MapiError and
                    // then rethrown, so the caller gets no response data for it.
                    if (exception != null) {
                        if (errorListener != null) {
                            final RequestRetrier.MapiError error = IviHttpRequester.getNetworkMapiError(exception);
                            final ErrorObject errorObject = new ErrorObject();
                            errorObject.message = exceptionHolder[0].getMessage();
                            errorObject.user_message = "Ошибка соединения";
                            errorListener.onError(error, errorObject);
                        }
                        throw new RuntimeException(exceptionHolder[0]);
                    } else {
                        final int responseCode = responseCodeHolder[0];
                        // A code other than 200 is reported but not thrown: the response data is
                        // still returned and the caller decides what to do with it.
                        if (responseCode != HttpURLConnection.HTTP_OK) {
                            if (errorListener != null) {
                                final ErrorObject errorObject = new ErrorObject();
                                errorObject.code = responseCode;
                                errorObject.message = String.valueOf(responseCode);
                                errorListener.onError(RequestRetrier.MapiError.SERVER_RESPONSE_ERROR, errorObject);
                            }
                        }
                        final long responseTime = System.currentTimeMillis() - start;
                        // The regex keeps the "session":" prefix and replaces everything up to the
                        // next quote, so {"session":"abc123"} is logged as {"session":"*****"}.
                        L.scheduleLog(() -> {
                            log.mRequestDate = start;
                            log.mResponseCode = responseCode;
                            final String responseMessage = responseMessageHolder[0];
                            // masks the session value in the logged response
                            log.mResponseMessage = responseMessage == null ? null
                                    : responseMessage.replaceAll("(\"session\":\")(.+?(?=\"))", "$1*****");
                            log.mResponseTime = responseTime;
                        });
                        if (L.isLoging) {
                            L.scheduleLog(() -> {
                                if (responseCode != HttpURLConnection.HTTP_OK) {
                                    L.d("post code ", requestUrl, responseCode);
                                }
                                // Always logged, even when the code is not 200.
                                L.d("requester POST Result: ", requestUrl, "\n", responseMessageHolder[0]);
                            });
                        }
                        ResponseData responseData = responseDataHolder[0];
                        // When the connection handler stored no data, the placeholder carries the
                        // message, the code and the time; if no code was reported either, it reads
                        // respCode=-1.
                        if (responseData == null) {
                            responseData = new ResponseData(responseMessageHolder[0] + " respCode=" + responseCode + " time=" + responseTime, requestUrl);
                        }
                        return responseData;
                    }
                } finally {
                    counter.decrementAndGet();
                }
            }
            case 1: {
                final RequestBuilder builder = this.builder;
                final String requestUrl = this.url;
                final AppLog log = this.log;
                // May be null; every report below checks it first.
                final RequestRetrier.MapiErrorContainer container = (RequestRetrier.MapiErrorContainer) payload;
                final java.lang.Error caller = (java.lang.Error) this.extra;

                ResponseData responseData = null; //null, если возникла ошибка

                final AtomicInteger counter = IviHttpRequester.REQUESTS_COUNTER;
                try {
                    // Unlike POST, the timeout comes from the builder.
                    final int timeout = builder.mConnectionTimeoutMillis;
                    final HashMap<String, String> requestHeaders = new HashMap<>();
                    // Sends the stored ETag so the server can answer 304, which is recorded below
                    // as NOT_MODIFIED.
                    if (!TextUtils.isEmpty(builder.mETag)) {
                        requestHeaders.put("If-None-Match", builder.mETag);
                    }
                    final long timeStart = System.currentTimeMillis();

                    final int[] responseCodeHolder = new int[]{-1};
                    final Exception[] exceptionHolder = new Exception[]{null};

                    // The inline connection handler reads the whole body into memory and keeps the
                    // ETag and Cache-Control headers in the ResponseData.
                    responseData = (ResponseData) NetworkUtils.handleConnection(requestUrl, timeout, requestHeaders, null,
                            new NetworkUtils.ConnectionHandler() {
                                @Override
                                public Object handleConnection(final Response response) throws IOException {
                                    final int responseCode = responseCodeHolder[0] = response.code();
                                    final String contentEncoding = response.header("content-encoding");

                                    final byte[] responseData = IoUtils.readByteStream(response.body().byteStream(), true).toByteArray();
                                    final String ETag = response.header("ETag");
                                    final String cacheControl = response.header("Cache-Control");
                                    return new ResponseData(responseData, requestUrl, ETag, cacheControl);
                                }
                            },
                            null,
                            new NetworkUtils.ResponseHandler() {
                                @Override
                                public final void handleException(final Exception exception) {
                                    exceptionHolder[0] = exception;
                                }

                                @Override
                                public final void handleResponseCode(final int responseCode) {
                                    responseCodeHolder[0] = responseCode;
                                }
                            },
                            null,
                            false);
                    // Set from the start time taken before the call; mResponseTime is later
                    // computed against it.
                    log.mRequestDate = timeStart;

                    final int count = counter.incrementAndGet();
                    if (count > 300) {
                        L.l4("too many simultaneous requests ", count, requestUrl);
                    }
                    // A transport failure is rethrown so the catch below records it and returns
                    // null.
                    if (exceptionHolder[0] != null) {
                        throw new RuntimeException(exceptionHolder[0]);
                    }
                    final int responseCode = responseCodeHolder[0];
                    log.mResponseCode = responseCode;

                    // Responses with a code other than 200 still return their ResponseData. The
                    // container gets NOT_MODIFIED for 304, and SERVER_RESPONSE_ERROR with code and
                    // status_code for others. A negative code means none was reported and is not
                    // logged.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        if (L.isLoging && responseCode >= 0) {
                            L.scheduleLog(new CompositeLogTask(0, "d", new Object[]{requestUrl}));
                        }
                        if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (container != null) {
                                final ErrorObject errorObject = new ErrorObject();
                                errorObject.code = 304;
                                errorObject.message = String.valueOf(304);
                                container.onError(RequestRetrier.MapiError.NOT_MODIFIED, errorObject);
                            }
                        } else {
                            if (container != null) {
                                final ErrorObject errorObject = new ErrorObject();
                                errorObject.code = responseCode;
                                errorObject.status_code = responseCode;
                                errorObject.message = String.valueOf(responseCode);
                                container.onError(RequestRetrier.MapiError.SERVER_RESPONSE_ERROR, errorObject);
                            }
                        }
                    }
                    log.mResponseTime = System.currentTimeMillis() - log.mRequestDate;
                } catch (final Exception exception) {
                    final String hiddenRequestUrl = RequesterQueryHider.SHRINK_FIELDS.replace(this.url, "&");
                    L.ee(new NoTraceError(hiddenRequestUrl, exception, new StackTraceElement[0]));

                    if (container != null) {
                        container.onError(IviHttpRequester.getNetworkMapiError(exception),
                                new ErrorObject("error for request " + hiddenRequestUrl + " " + exception + " caller:" + ExceptionsUtils.getStackTrace(caller)));
                    }
                    // Null tells requestGetStream that no response exists.
                    responseData = null;
                } finally {
                    counter.decrementAndGet();
                }
                return responseData;
            }
        }
    }
}
