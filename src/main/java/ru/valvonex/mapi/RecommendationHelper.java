/*
 * Fetches hydra recommendations through a cache-first path whose cache lookup, response parsing
 * and cache saving are left to subclasses. getRecommendations goes through the private overload,
 * which fixes paid types to null and allows the cache. The public overload builds the URL and
 * parameters and returns a cached result when one exists and doreq is false; otherwise it performs
 * a GET, parses the response and saves it. The static builder is package-visible so
 * RecommendationRequest can produce the same parameters.
 */
package ru.valvonex.mapi;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.ICache;

public abstract class RecommendationHelper {
    /**
     * Shared with subclasses and read by RecommendationRequest, which passes it back into
     * saveToCache.
     */
    protected final ICache cache;

    public RecommendationHelper(ICache cache) {
        this.cache = cache;
    }

    public final BaseRecommendationInfo getRecommendations(int appversion, String recommendationScenario, int contentId, boolean isVideo, int count) throws IOException, JSONException {
        return hydraGetRecommendations(appversion, recommendationScenario, contentId, isVideo, count);
    }

    private BaseRecommendationInfo hydraGetRecommendations(int appversion, String recommendationScenario, int contentId, boolean isVideo, int count) throws IOException, JSONException {
        return hydraGetRecommendations(appversion, recommendationScenario, contentId, isVideo, count, null, false);
    }

    public final BaseRecommendationInfo hydraGetRecommendations(int appversion, String scenario, int contentId, boolean isVideo, int count, ContentPaidType[] paidTypes, boolean doreq) throws IOException, JSONException {
        final String url = GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.streaming.example/mobileapi/hydra/get/recommendation/v5/");
        final RequestBuilder params = createRequestBuilder(appversion, scenario, contentId, isVideo, count, paidTypes, url);
        // doreq set to true skips the cache lookup and forces a network request; a null from
        // getFromCache also falls through to the request.
        final BaseRecommendationInfo info = !doreq ? getFromCache(url, params) : null;
        if (info != null) {
            return info;
        }
        final BaseRecommendationInfo response = create(IviHttpRequester.requestGetStream(params, null), "hydra");
        // The parsed response is saved under the same url and params that were used for the
        // lookup, so a later call with equal arguments can find it through getFromCache.
        saveToCache(url, params, response, cache);
        return response;
    }

    static RequestBuilder createRequestBuilder(int appversion, String scenario, int contentId, boolean isVideo, int count, ContentPaidType[] paidTypes, String url) {
        final RequestBuilder params = new RequestBuilder(url, Requester.getDefaultParamSetters(appversion));
        params.putParam(scenario, "scenario_id");
        params.putParam(count, "top");
        // A contentId of zero or less leaves the id parameter out of the request.
        if (contentId > 0) {
            params.putParam(contentId, "id");
        }
        // kind is sent as 1 for video and 2 for anything else.
        params.putParam(isVideo ? 1 : 2, "kind");
        params.putParam(FieldsParameterBuilder.getFieldsParameter(CardlistContent.class), "fields");
        BaseRequester.setPaidTypes(params, paidTypes);
        L.ee(url, params.build());
        return params;
    }

    protected abstract BaseRecommendationInfo getFromCache(String url, RequestBuilder params);

    protected abstract BaseRecommendationInfo getFromMemCache(String url, RequestBuilder params);

    protected abstract BaseRecommendationInfo create(ResponseData response, String TAG);

    protected abstract void saveToCache(String url, RequestBuilder params, BaseRecommendationInfo response, ICache cache);
}
