/*
 * Requests a collection's card list from the API, once for each version value emitted, with from
 * fixed at 0. Each emission adds the preorder flag and range keys to the caller's parameters, and
 * builds a request from the first three default setters plus a fields list derived from
 * CardlistContent. Results without data become API exceptions, and any remaining non-success
 * results are dropped, so subscribers see only SuccessResult values or an error.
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
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.cache.ICacheManager;

public final class CollectionRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    public CollectionRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    /**
     * flatMap with Integer.MAX_VALUE places no limit on how many version-driven requests run at
     * the same time.
     */
    public Observable<RequestResult<CardlistContent[]>> request(Parameters p) {
        return mVersionProvider.fromVersion()
                .flatMap(v -> {
                    Map<String, String> currentParams = p.extendParams;
                    // withpreorderable is always set to 1 along with from and to. All three keys
                    // are written into the caller's own map and remain there after the call.
                    currentParams.put("withpreorderable", "1");
                    currentParams.put("from", String.valueOf(p.from));
                    currentParams.put("to", String.valueOf(p.to));

                    // Keeps only the first three default parameter setters. If fewer exist,
                    // Arrays.copyOf pads the copy with nulls.
                    final RequestBuilder requestBuilder = RequestBuilderParams.putAll(new RequestBuilder(MapiUrls.COLLECTION_CATALOG,
                            Arrays.copyOf(Requester.getDefaultParamSetters(v.first).mRequestParamSetters, 3)), currentParams)
                            // putParam takes the value first, then the name
                            .putParam(FieldsParameterBuilder.getFieldsParameter(CardlistContent.class), "fields");

                    Request request = new MapiArrayRequest(requestBuilder, mCache, CardlistContent.class);
                    return IviHttpRequester.<CardlistContent[]>getWithRx(request);
                }, Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(cardslistContentRequestResult -> cardslistContentRequestResult instanceof SuccessResult);
    }

    public static final class Parameters {
        public final Map<String, String> extendParams;
        public final int from;
        public final int to;

        /**
         * from is always 0, so the caller chooses only the upper bound to. extendParams must
         * accept put, since request writes into it.
         */
        public Parameters(Map<String, String> extendParams, int to) {
            this.extendParams = extendParams;
            this.from = 0;
            this.to = to;
        }
    }
}
