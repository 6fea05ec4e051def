/*
 * Fetches recommendation info for a scenario from one fixed endpoint. Subclasses supply parsing
 * and cache storage. hydraGetRecommendations and the Rx variant both build the same parameters
 * through createRequestBuilder. The synchronous path checks the cache, falls back to a network
 * request parsed by create, and saves the result. The Rx path hands the same hooks, plus a
 * memory-cache lookup, to Requester.getWithRx as callbacks.
 */
package ru.valvonex.framework.model;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.FieldsParameterBuilder;
import ru.valvonex.mapi.RequestResult;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.ICache;
import ru.valvonex.utils.ArrayUtils;

/**
 * Subclasses decide how responses are parsed and where results are cached; the request shape and
 * the endpoint stay fixed here.
 */
public abstract class RecommendationHelper {
    /**
     * Handed to saveToCache on every save, so subclasses write into the store chosen at
     * construction.
     */
    protected final ICache cache;

    public RecommendationHelper(ICache cache) {
        this.cache = cache;
    }

    /**
     * Uses no paid-type filter and does not skip the cache, so a cached result is returned without
     * any network request.
     */
    public final BaseRecommendationInfo getRecommendations(int appVersion, String scenarioId, int compilation, boolean isVideo, int top) throws IOException, JSONException {
        return hydraGetRecommendations(appVersion, scenarioId, compilation, isVideo, top, null, false);
    }

    /**
     * Each callback rebuilds the endpoint URI and forwards to this helper's abstract hooks; paid
     * types are always null on this path.
     */
    public final Observable<RequestResult<BaseRecommendationInfo>> hydraGetRecommendationsRx(final int appVersion, final String scenarioId, final int compilation, final boolean isVideo, final int top) {
        return Requester.getWithRx(new Requester.Request() {

            @Override
            public Object fromCache(RequestBuilder requestBuilder, Class<?> requestClass) {
                return getFromCache(GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.vidapp.example/mobileapi/hydra/get/recommendation/v5/"), requestBuilder);
            }

            @Override
            public Object fromMemCache(RequestBuilder requestBuilder) {
                // Only this Rx path asks for the memory cache; the synchronous path uses
                // getFromCache alone.
                return getFromMemCache(GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.vidapp.example/mobileapi/hydra/get/recommendation/v5/"), requestBuilder);
            }

            @Override
            public Object doRequest(RequestBuilder requestBuilder, Class<?> requestClass, RequestRetrier.ErrorListener errorListener) throws IOException {
                ResponseData stream = Requester.requestGetStream(GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.vidapp.example/mobileapi/hydra/get/recommendation/v5/"), requestBuilder);
                return RecommendationHelper.this.create(stream, "hydra");
            }


            @Override
            public void saveToCache(RequestBuilder requestBuilder, Object object, Class<?> requestClass) throws UnsupportedEncodingException {
                // The RecommendationHelper.this qualifier is required because the anonymous
                // class's own saveToCache hides the outer method of the same name; the cast
                // expects the object produced by doRequest.
                RecommendationHelper.this.saveToCache(GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.vidapp.example/mobileapi/hydra/get/recommendation/v5/"), requestBuilder, (BaseRecommendationInfo) object, cache);
            }

            @Override
            public RequestBuilder createRequestBuilder() {
                return RecommendationHelper.createRequestBuilder(appVersion, scenarioId, compilation, isVideo, top, null, GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.vidapp.example/mobileapi/hydra/get/recommendation/v5/"));
            }

        }, BaseRecommendationInfo.class);
    }

    /**
     * With ignoreCache true the cache is never read but is still overwritten after the fetch, so a
     * forced refresh also updates what later calls see.
     */
    public final BaseRecommendationInfo hydraGetRecommendations(int appVersion, String scenarioId, int compilation, boolean isVideo, int top, ContentPaidType[] paid_types, boolean ignoreCache) throws IOException, JSONException {
        String uri = GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.vidapp.example/mobileapi/hydra/get/recommendation/v5/");
        RequestBuilder requestBuilder = createRequestBuilder(appVersion, scenarioId, compilation, isVideo, top, paid_types, uri);
        BaseRecommendationInfo result = null;
        if (!ignoreCache) {
            // A null result from getFromCache counts as a miss and triggers the network request
            // below.
            result = getFromCache(uri, requestBuilder);
        }
        if (result == null) {
            ResponseData stream = Requester.requestGetStream(uri, requestBuilder);
            result = create(stream, "hydra");
            saveToCache(uri, requestBuilder, result, cache);
        }

        return result;
    }

    /**
     * Shared by both request paths so that cache lookups and network requests use identical
     * parameters.
     */
    static RequestBuilder createRequestBuilder(int appVersion, String scenarioId, int compilation, boolean isVideo, int top, ContentPaidType[] paid_types, String uri) {
        RequestBuilder requestBuilder = new RequestBuilder(Requester.getDefaultParamSetters(appVersion));
        requestBuilder.putParam("scenario_id", scenarioId);
        requestBuilder.putParam("top", top);
        // Only positive ids are sent: compilation 0 omits the id parameter entirely, while
        // compilation 42 adds id=42.
        if (compilation > 0) {
            requestBuilder.putParam("id", compilation);
        }
        // kind is 1 for video and 2 for anything else.
        requestBuilder.putParam("kind", isVideo ? 1 : 2);
        // The fields list is derived from CardlistContent, so the response carries what that model
        // maps.
        requestBuilder.putParam("fields", FieldsParameterBuilder.getFieldsParameter(CardlistContent.class));

        // A null or empty paid_types array adds no paid-type parameters.
        if (!ArrayUtils.isEmpty(paid_types)) {
            Requester.setPaidTypes(requestBuilder, paid_types);
        }
        // build() is called here only to log the URI with its parameters; the unbuilt builder is
        // what callers receive.
        L.ee(uri, requestBuilder.build());
        return requestBuilder;
    }

    /**
     * Both callers pass the path "hydra".
     */
    protected abstract BaseRecommendationInfo create(ResponseData stream, String path);

    protected abstract BaseRecommendationInfo getFromCache(String uri, RequestBuilder requestBuilder);

    protected abstract BaseRecommendationInfo getFromMemCache(String uri, RequestBuilder requestBuilder);

    /**
     * The cache is passed explicitly even though subclasses also hold it in the field.
     */
    protected abstract void saveToCache(String uri, RequestBuilder requestBuilder, BaseRecommendationInfo result, ICache cache);
}
