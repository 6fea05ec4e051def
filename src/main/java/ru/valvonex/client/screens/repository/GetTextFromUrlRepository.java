/*
 * Wraps Requester.getTextFromUrl with an injected cache manager and exposes the result as an
 * Observable.
 */
package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.tools.cache.ICacheManager;

public final class GetTextFromUrlRepository {
    private final ICacheManager mICache;

    public GetTextFromUrlRepository(final ICacheManager myICache) {
        mICache = myICache;
    }

    /**
     * The API-exception transformer runs first; the filter then drops any result that is not a
     * SuccessResult, so subscribers only ever receive successes.
     */
    public final Observable<RequestResult<String>> request(final String url) {
        return Requester.getTextFromUrl(url, mICache)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(res -> res instanceof SuccessResult);
    }
}
