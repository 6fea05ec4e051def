/*
 * Fetches the user's last-watched items for a position range and mirrors them into local watch
 * history. request resolves the version, calls getLastWatchedItems with cache-and-server loading
 * and keeps only SuccessResult values. The payload of each surviving result is written through a
 * WatchHistoryRepository before it is passed on. That history repository is built here from the
 * injected DatabaseStorage rather than being injected itself.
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
import ru.valvonex.modelrepository.WatchHistoryRepository;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.storage.db.DatabaseStorage;
import ru.valvonex.tools.cache.ICacheManager;

public final class ContinueWatchRepository implements Repository<LastWatchedVideo[], ContinueWatchRepository.Parameters> {

    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCacheManager;
    private final WatchHistoryRepository mWatchHistoryRepository;

    @Inject
    public ContinueWatchRepository(VersionInfoProvider.Runner versionProvider,
                                   ICacheManager cacheManager,
                                   DatabaseStorage databaseStorage) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
        // Built once per repository instance, so each ContinueWatchRepository writes through its
        // own WatchHistoryRepository over the DatabaseStorage passed in.
        mWatchHistoryRepository = new WatchHistoryRepository(databaseStorage);
    }

    @Override
    final public Observable<RequestResult<LastWatchedVideo[]>> request(final Parameters args) {
        return mVersionProvider.fromVersion()
                .flatMap(version -> RequesterWithExtendParams
                        .getLastWatchedItems(version.first, args.extendParams, args.fromPosition, args.toPosition,
                                mCacheManager, LoadType.FROM_CACHE_AND_SERVER))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(r -> r instanceof SuccessResult)
                .doOnNext(r -> mWatchHistoryRepository.updateWatchHistory(r.get()));
    }

    public static class Parameters {
        public final int fromPosition;
        public final int toPosition;
        public final Map<String, String> extendParams;

        public Parameters(int fromPosition, int toPosition, Map<String, String> extendParams) {
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
            this.extendParams = extendParams;
        }
    }
}
