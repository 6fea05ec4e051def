/*
 * Loads the TV channels of a category within a from/to range. request waits for version info. If
 * the version's parameters switch channels off, it returns a stream that never emits; otherwise it
 * calls Requester.getTvChannelsRx with the category, the range, the device's HEVC support and the
 * cache. Each result goes to RxUtils.log in doOnNext, and then only SuccessResult instances
 * continue.
 */
package ru.valvonex.pages.repository.old;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.DeviceUtils;

public class TvChannelsRepository implements Repository<TvChannel[], TvChannelsRepository.Parameters> {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    @Inject
    public TvChannelsRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        this.mVersionProvider = versionProvider;
        this.mCache = cacheManager;
    }

    @Override
    public Observable<RequestResult<TvChannel[]>> request(Parameters parameters) {
        return mVersionProvider.fromVersion().flatMap(versionInfoResult -> {
                    // если нет параметра tvchannels_enabled у сервиса, то никогда не показываем
                    if (!versionInfoResult.second.parameters.tvchannels_enabled) {
                        // never() neither emits nor completes, so subscribers keep waiting instead
                        // of receiving an empty or error result, while flatMap still listens for
                        // later version emissions.
                        return Observable.never();
                    }
                    // HEVC availability is checked again on each request rather than fixed when
                    // the repository is built.
                    return Requester.getTvChannelsRx(versionInfoResult.first, parameters.categoryId,
                            parameters.from, parameters.to, DeviceUtils.isHevcAvailable(), mCache);
                }
        ).doOnNext(result -> RxUtils.log())
                .filter(result -> result instanceof SuccessResult);
    }

    public static class Parameters {
        public final int categoryId;
        public final int from;
        public final int to;

        public Parameters(int categoryId, int from, int to) {
            this.categoryId = categoryId;
            this.from = from;
            this.to = to;
        }
    }
}
