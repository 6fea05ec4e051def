/*
 * Requests a person by id once version info is available, passing the first element of the version
 * pair and the persistent cache to the requester.
 */
package ru.valvonex.client.screensimpl.person.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.cache.ICacheManager;

public final class PersonInfoRequestRepository {

    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mPersistCache;

    public PersonInfoRequestRepository(VersionInfoProvider.Runner versionProvider, ICacheManager persistCache) {
        mVersionProvider = versionProvider;
        mPersistCache = persistCache;
    }

    public Observable<RequestResult<Person>> request(Integer arg) {
        // Only SuccessResult instances pass the final filter, so any other result produces no
        // emission instead of an error. Callers therefore see either a success or nothing for that
        // request.
        return mVersionProvider
                .fromVersion()
                .flatMap(v -> Requester.getPersonRx(v.first, arg, mPersistCache))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(personRequestResult -> personRequestResult instanceof SuccessResult);
    }
}
