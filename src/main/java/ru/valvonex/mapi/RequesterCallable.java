/*
 * Runs one of two synchronous jobs chosen by classId: 0 posts a survey JSON object to a fixed
 * address, and any other value reads a Request's result from its cache. Callers wrap it in
 * Observable.fromCallable, so the work runs on the subscribing thread.
 */
package ru.valvonex.mapi;

import android.os.Looper;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import ru.valvonex.mapi.request.Request;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.cache.CachedResult;
import ru.valvonex.mapi.result.cache.ExpiredCachedResult;
import ru.valvonex.mapi.result.error.NotInCacheError;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class RequesterCallable implements Callable {
    private final Object payload;
    private final int classId;

    public RequesterCallable(Object payload, int classId) {
        this.classId = classId;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (classId) {
            case 0: {
                // posts the survey answers as a JSON body
                final String body = ((JSONObject) payload).toString();
                final RequestBuilder builder = new RequestBuilder("https://survey.service.example/survey/subscription_cancel_july_18/");
                builder.mBody = body;
                builder.mContentType = "application/json; charset=utf-8";
                // requestPost blocks; the result is true when the answer carried no error message
                // and false otherwise, never an error result.
                return new SuccessResult<>(IviHttpRequester.requestPost(builder, null).mErrorMessage == null);
            }
            default: {
                // reads a request result from the cache, never on the main thread
                Assert.assertFalse(Looper.myLooper() == ThreadUtils.getMainLooper());
                final Request request = (Request) payload;
                final Object cached = request.fromCache();
                if (cached == null) {
                    return new NotInCacheError<>();
                }
                // A value found in the cache is always returned; isCacheUseful only picks between
                // the fresh and the expired result kind.
                return request.isCacheUseful() ? new CachedResult<>(cached) : new ExpiredCachedResult<>(cached);
            }
        }
    }
}
