/*
 * Fetches a range of collection items from the server. request first waits for the version from
 * the version provider. It then calls getCollectionItems with that version's first value, the
 * extra parameters and the from/to range, using ONLY_FROM_SERVER loading. The result stream goes
 * through RxUtils.throwApiExceptionIfNoResult, and only SuccessResult values reach the subscriber.
 */
package ru.valvonex.pages.repository.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.LoadType;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.cache.ICacheManager;

public final class CollectionRepository implements Repository<CardlistContent[], CollectionRepository.Parameters> {

    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    @Inject
    public CollectionRepository(VersionInfoProvider.Runner versionProvider,
                                ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    @Override
    final public Observable<RequestResult<CardlistContent[]>> request(final Parameters args) {
        return mVersionProvider.fromVersion()
                .flatMap(version -> RequesterWithExtendParams
                        .getCollectionItems(version.first, args.extendParams, args.from, args.to, mCache, LoadType.ONLY_FROM_SERVER))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(r -> r instanceof SuccessResult);
    }

    public static class Parameters {
        public final Map<String, String> extendParams;
        public final int from;
        public final int to;

        public Parameters(Map<String, String> extendParams, int from, int to) {
            this.extendParams = extendParams;
            this.from = from;
            this.to = to;
        }
    }
}
