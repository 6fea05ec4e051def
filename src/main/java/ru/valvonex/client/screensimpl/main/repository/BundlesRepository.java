/*
 * Requests collection info for a range from the API, once for each value emitted by the version
 * provider. Each emission builds a request from the first three default parameter setters, the
 * caller's extra parameters with from and to added, and a fields list derived from CollectionInfo.
 * It then sends the request through IviHttpRequester together with the cache manager. Emissions
 * that carry no result are turned into API exceptions by RxUtils.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Map;

import ru.valvonex.mapi.FieldsParameterBuilder;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.MapiUrls;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiArrayRequest;
import ru.valvonex.mapi.request.Request;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.cache.ICacheManager;

public final class BundlesRepository {

    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final ICacheManager mCache;

    public BundlesRepository(VersionInfoProvider.Runner versionInfoProvider, ICacheManager cache) {
        mVersionInfoProvider = versionInfoProvider;
        mCache = cache;
    }

    /**
     * flatMap with Integer.MAX_VALUE as its concurrency lets requests for successive version
     * values run at once, with no cap on how many are in flight.
     */
    public Observable<RequestResult<CollectionInfo[]>> request(Parameters p) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(v -> {
                    Map<String, String> currentParams = p.extendParams;
                    // from and to are written into the caller's own map, not a copy. They stay
                    // there after the call and replace any from or to keys the map already held.
                    currentParams.put("from", String.valueOf(p.from));
                    currentParams.put("to", String.valueOf(p.to));

                    // Arrays.copyOf with length 3 keeps only the first three default setters. If
                    // fewer exist, the copy is padded with nulls.
                    final RequestBuilder requestBuilder = RequestBuilderParams.putAll(new RequestBuilder(MapiUrls.COLLECTIONS,
                            Arrays.copyOf(Requester.getDefaultParamSetters(v.first).mRequestParamSetters, 3)), currentParams)
                            // putParam takes the value first, then the name
                            .putParam(FieldsParameterBuilder.getFieldsParameter(CollectionInfo.class), "fields");

                    Request request = new MapiArrayRequest(requestBuilder, mCache, CollectionInfo.class);
                    return IviHttpRequester.<CollectionInfo[]>getWithRx(request);
                }, Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }

    /**
     * extendParams must be a non-null map that accepts put, since request writes from and to into
     * it.
     */
    public static final class Parameters {
        public Map<String, String> extendParams;
        public int from;
        public int to;

        public Parameters(Map<String, String> extendParams, int from, int to) {
            this.extendParams = extendParams;
            this.from = from;
            this.to = to;
        }
    }
}
