/*
 * Loads a range of Person items for a presenter-scoped screen. request waits for version info from
 * the runner, then asks RequesterWithExtendParams for the items between the given positions,
 * reading through the cache with the load type fixed at FROM_CACHE_AND_SERVER. Every result passes
 * through RxUtils.throwApiExceptionIfNoResult, and then only SuccessResult instances reach
 * subscribers.
 */
package ru.valvonex.pages.repository.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.LoadType;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public final class PersonRepository implements Repository<Person[], PersonRepository.Parameters> {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    @Inject
    public PersonRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    @Override
    public final Observable<RequestResult<Person[]>> request(Parameters parameters) {
        // flatMap starts one item request for each version emission, so if fromVersion emits more
        // than once, the responses of several requests merge into one stream. The compose step
        // runs before the filter, so it also sees results that are not successes.
        return mVersionProvider.fromVersion().flatMap(versionInfoResult ->
                        RequesterWithExtendParams.getPersonItems(versionInfoResult.first, parameters.fromPosition,
                                parameters.toPosition, parameters.extendParams, mCache, LoadType.FROM_CACHE_AND_SERVER))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult);
    }

    /**
     * Holds the request inputs. The positions and the extra query map reach the requester exactly
     * as given, with no checks here.
     */
    public static class Parameters {
        public final Map<String, String> extendParams;
        public final int fromPosition;
        public final int toPosition;

        public Parameters(Map<String, String> extendParams, int fromPosition, int toPosition) {
            this.extendParams = extendParams;
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
        }
    }
}
