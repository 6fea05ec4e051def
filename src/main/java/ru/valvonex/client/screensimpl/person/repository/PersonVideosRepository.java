/*
 * Requests a person's video blocks by id once version info is available, passing the first element
 * of the version pair and the persistent cache to the requester.
 */
package ru.valvonex.client.screensimpl.person.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.VideoPersonBlock;
import ru.valvonex.tools.cache.ICacheManager;

public final class PersonVideosRepository {

    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mPersistCache;

    public PersonVideosRepository(VersionInfoProvider.Runner versionProvider, ICacheManager persistCache) {
        mVersionProvider = versionProvider;
        mPersistCache = persistCache;
    }

    public Observable<RequestResult<VideoPersonBlock[]>> request(Integer arg) {
        // Only SuccessResult instances pass the final filter, so any other result produces no
        // emission instead of an error. The interactor's get() unwrapping therefore only sees
        // successes.
        return mVersionProvider
                .fromVersion()
                .flatMap(v -> Requester.getVideoPersonRx(v.first, arg, mPersistCache))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(videoPersonRequestResult -> videoPersonRequestResult instanceof SuccessResult);
    }
}
