/*
 * Adapts RecommendationHelper to the Request interface, so callers of that interface can drive the
 * cache lookups, network call and cache save for hydra recommendations. Each method recomputes the
 * same replaced URL that hydraGetRecommendations uses before handing it to the helper. The count
 * is fixed at 24 and paid types at null.
 */
package ru.valvonex.mapi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapi.request.Request;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.ContentPaidType;

public final class RecommendationRequest implements Request {

    final RecommendationHelper helper;
    final int count;
    final int appVersion;
    final ContentPaidType[] paidTypes;
    final String scenarioId;
    final int contentId;
    final boolean isVideo;

    public RecommendationRequest(RecommendationHelper helper, int appVersion, String scenarioId, int contentId, boolean isVideo) {
        this.helper = helper;
        this.appVersion = appVersion;
        this.scenarioId = scenarioId;
        this.contentId = contentId;
        this.isVideo = isVideo;
        this.count = 24;
        this.paidTypes = null;
    }

    @Override
    public final void saveToCache(RequestBuilder params, Object model, Class associatedClass) throws UnsupportedEncodingException {
        helper.saveToCache(GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.streaming.example/mobileapi/hydra/get/recommendation/v5/"), params, (BaseRecommendationInfo) model, helper.cache);
    }

    @Override
    public final RequestBuilder createRequestBuilder() {
        return RecommendationHelper.createRequestBuilder(appVersion, scenarioId, contentId, isVideo, count, paidTypes, GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.streaming.example/mobileapi/hydra/get/recommendation/v5/"));
    }

    @Override
    public final Object fromMemCache(RequestBuilder params) {
        return helper.getFromMemCache(GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.streaming.example/mobileapi/hydra/get/recommendation/v5/"), params);
    }

    @Override
    public final Object doRequest(RequestBuilder params, Class associatedClass, RequestRetrier.ErrorListener errorListener) throws IOException {
        // Uses the requestGetStream overload that takes the URL and parameters separately, while
        // the helper's own path passes params and null; the response is parsed with the same hydra
        // tag.
        return helper.create(IviHttpRequester.requestGetStream(GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.streaming.example/mobileapi/hydra/get/recommendation/v5/"), params), "hydra");
    }

    @Override
    public final Object fromCache(RequestBuilder params, Class associatedClass) {
        // Returns whatever the helper's subclass finds for this URL and these parameters, or null
        // on a miss.
        return helper.getFromCache(GeneralConstants.DevelopOptions.applyUrlReplacement("https://api.streaming.example/mobileapi/hydra/get/recommendation/v5/"), params);
    }
}
