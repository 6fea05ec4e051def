/*
 * Loads the TV channel list for a category. The second element of the version pair decides whether
 * channels are enabled. If they are, the first element, the category, the position range, HEVC
 * support and the cache go to Requester.getTvChannelsRx. Each result triggers a log call, and only
 * SuccessResult values are emitted.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.DeviceUtils;

/**
 * Репозиторий для запроса списка телеканалов.
 */
public final class TvChannelsRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    @Inject
    public TvChannelsRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        this.mVersionProvider = versionProvider;
        this.mCache = cache;
    }

    public Observable<RequestResult<TvChannel[]>> request(Parameters parameters) {
        return mVersionProvider.fromVersion()
                .flatMap(versionResult -> {
                    // When channels are disabled, Observable.never() emits nothing and never
                    // completes, so the returned stream stays silent rather than ending or
                    // failing.
                    if (!versionResult.second.tvchannels_enabled) {
                        return Observable.never();
                    }
                    // DeviceUtils.isHevcAvailable() is read at request time for each pair, not
                    // once at construction.
                    return Requester.getTvChannelsRx(versionResult.first, parameters.categoryId, parameters.from, parameters.to, DeviceUtils.isHevcAvailable(), mCache);
                })
                .doOnNext((result) -> {
                    RxUtils.log();
                })
                .filter(result -> result instanceof SuccessResult);
    }

    public static final class Parameters {
        public final int categoryId;
        public final int from;
        public final int to;

        /**
         * The range is fixed from 0 to 999; only the category varies between requests.
         */
        public Parameters(int categoryId) {
            this.categoryId = categoryId;
            from = 0;
            to = 999;
        }
    }
}
