/*
 * Fetches TV channel casts for one or more channels. request waits for version info, then calls
 * Requester.getTvChannelCastsRx with the version's first value, the channel ids, the time bounds,
 * the back and forward counts and the cache. Only SuccessResult instances pass the filter. This
 * class has no scope annotation, and no RxUtils step is composed in.
 */
package ru.valvonex.pages.repository.old;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.tools.cache.ICacheManager;

public class TvChannelCastRepository implements Repository<TvChannelCast[], TvChannelCastRepository.Parameters> {
    private final VersionInfoProvider.Runner mRunner;
    private final ICacheManager mCache;

    @Inject
    public TvChannelCastRepository(VersionInfoProvider.Runner runner, ICacheManager cache) {
        mRunner = runner;
        mCache = cache;
    }

    @Override
    public Observable<RequestResult<TvChannelCast[]>> request(Parameters parameters) {
        // Each version emission starts a new cast request, and flatMap merges the responses when
        // several are in flight.
        return mRunner.fromVersion().flatMap(versionResult ->
                        Requester.getTvChannelCastsRx(versionResult.first,
                                parameters.channels, parameters.fromTime, parameters.toTime, parameters.back, parameters.forward, mCache)
                )
                .filter(result -> result instanceof SuccessResult);
    }

    /**
     * fromTime, toTime, back and forward are not final, so callers may set them after
     * construction, before calling request.
     */
    public static class Parameters {
        public final int[] channels;
        public String fromTime;
        public String toTime;
        public int back;
        public int forward;

        public Parameters(int[] channels, String fromTime, String toTime, int back, int forward) {
            this.channels = channels;
            this.fromTime = fromTime;
            this.toTime = toTime;
            this.back = back;
            this.forward = forward;
        }

        /**
         * The single-channel form fills only the channel array. fromTime and toTime stay null,
         * back and forward stay 0, and these are the values the requester receives unless they are
         * set later.
         */
        public Parameters(int channel) {
            this.channels = new int[]{channel};
        }
    }
}
