/*
 * Fetches last-watched videos from the API for the range from 0 to toPosition, and writes each
 * successful result into the local watch history. The constructor builds its own
 * WatchHistoryRepository over the given database. For each version value emitted, request builds
 * one request with the caller's parameters plus the range and a fields list derived from
 * LastWatchedVideo. Results without data become API exceptions, and non-success results are
 * dropped. Only success results reach updateWatchHistory before the caller receives them.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Map;

import ru.valvonex.db.IDatabase;
import ru.valvonex.mapi.FieldsParameterBuilder;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.MapiUrls;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiArrayRequest;
import ru.valvonex.mapi.request.Request;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.WatchHistoryRepository;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.tools.cache.ICacheManager;

public final class ContinueWatchRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCacheManager;
    private final WatchHistoryRepository mWatchHistoryRepository;
    
    public ContinueWatchRepository(VersionInfoProvider.Runner versionProvider,
                                   ICacheManager cacheManager,
                                   IDatabase database) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
        // Each ContinueWatchRepository creates its own WatchHistoryRepository. It is not shared
        // with other objects that hold the same database.
        mWatchHistoryRepository = new WatchHistoryRepository(database);
    }

    /**
     * The history update runs in doOnNext, so it finishes before downstream observers get the same
     * result. If it throws, subscribers receive that as an error.
     */
    public Observable<RequestResult<LastWatchedVideo[]>> request(Parameters p) {
        return mVersionProvider.fromVersion()
                .flatMap(v -> {
                    RequesterWithExtendParams defaultRequestParams = RequesterWithExtendParams.INSTANCE;
                    Map<String, String> currentParams = p.extendParams;
                    // fromPosition and toPosition are written into the caller's own map as from
                    // and to. They stay there after the call and replace any earlier values under
                    // those keys.
                    currentParams.put("from", String.valueOf(p.fromPosition));
                    currentParams.put("to", String.valueOf(p.toPosition));

                    final RequestBuilder requestBuilder = RequestBuilderParams.putAll(new RequestBuilder(MapiUrls.LAST_WATCHED_ITEMS,
                            Arrays.copyOf(Requester.getDefaultParamSetters(v.first), 3)), currentParams)
                            // putParam takes the value first, then the name
                            .putParam(FieldsParameterBuilder.getFieldsParameter(LastWatchedVideo.class), "fields");

                    Request request = new MapiArrayRequest(requestBuilder, mCacheManager, LastWatchedVideo.class);
                    return IviHttpRequester.<LastWatchedVideo[]>getWithRx(request);
                }, Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(mapiRequestResult -> mapiRequestResult instanceof SuccessResult)
                .doOnNext(mapiRequestResult -> mWatchHistoryRepository.updateWatchHistory(mapiRequestResult.get()));
    }

    public static final class Parameters {
        public final int fromPosition;
        public final int toPosition;
        public final Map<String, String> extendParams;

        /**
         * fromPosition is always 0, so only toPosition sets the range. extendParams must accept
         * put, since request writes into it.
         */
        public Parameters(int toPosition, Map<String, String> extendParams) {
            this.fromPosition = 0;
            this.toPosition = toPosition;
            this.extendParams = extendParams;
        }
    }
}
