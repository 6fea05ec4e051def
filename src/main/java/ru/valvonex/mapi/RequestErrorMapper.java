package ru.valvonex.mapi;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import ru.valvonex.mapi.exception.CaptchaException;
import ru.valvonex.mapi.result.error.NotInCacheError;

/**
 * Maps request errors: cache misses to NotInCacheError, captcha errors to a retry after the captcha is solved.
 */
public final class RequestErrorMapper implements Function {
    /**
     * 0 maps cache errors, 2 is the retryWhen handler for fromServerNoCache, and 1 is what it
     * applies to each error.
     */
    private final int mode;

    public RequestErrorMapper(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public Object apply(Object object) {
        switch (mode) {
            default:
            case 0: {
                //fromCache
                final Throwable th = (Throwable) object;
                // The original error is discarded.
                return new NotInCacheError<>();
            }
            case 1: {
                //fromServerNoCache
                final Throwable th = (Throwable) object;
                // Any error other than a captcha is passed on: it triggers no retry and ends the
                // request with that error.
                Observable result = Observable.error(th);
                if (th instanceof CaptchaException) {
                    if (IviHttpRequester.sBlacklistProvider != null) {
                        // An empty token rethrows the original CaptchaException, ending the
                        // retries. A non-empty one resubscribes the request.
                        result = IviHttpRequester.sBlacklistProvider.solve(((CaptchaException) th).isPivi).flatMap(s -> {
                            if (TextUtils.isEmpty((String) s)) {
                                throw th;
                            }
                            return Observable.just(s);
                        });
                    }
                }
                return result;
            }
            case 2: {
                //fromServerNoCache
                final Observable observable = (Observable) object;
                // Each error emitted by retryWhen is mapped through mode 1.
                return observable.flatMap(new RequestErrorMapper(1));
            }
        }
    }
}
