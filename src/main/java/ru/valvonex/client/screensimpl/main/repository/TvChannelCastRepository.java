/*
 * Requests broadcasts for a set of TV channels. Each version pair from the runner drives
 * Requester.getTvChannelCastsRx with the channel ids, the optional time bounds, the back and
 * forward values and the cache. Only SuccessResult values reach the subscriber. No
 * throwApiExceptionIfNoResult step is applied in this pipeline.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Репозиторий для запроса передач телеканалов.
 */
public final class TvChannelCastRepository {
    private final VersionInfoProvider.Runner mRunner;
    private final ICacheManager mCache;

    @Inject
    public TvChannelCastRepository(VersionInfoProvider.Runner hostProvider, ICacheManager cache) {
        this.mRunner = hostProvider;
        this.mCache = cache;
    }

    public Observable<RequestResult<TvChannelCast[]>> request(Parameters parameters) {
        return mRunner.fromVersion()
                .flatMap(pair -> Requester.getTvChannelCastsRx(pair.first, parameters.channels, parameters.fromTime, parameters.toTime, parameters.back, parameters.forward, mCache))
                .filter(result -> result instanceof SuccessResult);
    }


    /**
     * Only channels is set by the constructor; callers assign the other public fields afterwards.
     * Fields left unset are sent as null times and -1 for back and forward.
     */
    public static final class Parameters {
        public final int[] channels;
        public String fromTime = null;
        public String toTime = null;
        public int back = -1;
        public int forward = -1;

        public Parameters(int[] channels) {
            this.channels = channels;
        }
    }
}
