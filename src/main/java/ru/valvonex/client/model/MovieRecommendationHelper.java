/*
 * Adapts RecommendationHelper to movie recommendations, storing them as CardlistContent arrays
 * keyed by the request builder's cache key. Both cache readers wrap a non-empty array in
 * MovieRecommendationInfo, and treat an empty array or an exception as a miss by returning null.
 * saveToCache stores only the recommendation's content, so a saved hydra recommendation comes back
 * from the cache as a MovieRecommendationInfo. Instances come only from Factory, bound to
 * PersistCache.
 */
package ru.valvonex.client.model;

import java.io.IOException;

import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.RecommendationHelper;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.HydraMovieRecommendationInfo;
import ru.valvonex.models.content.MovieRecommendationInfo;
import ru.valvonex.tools.ICache;
import ru.valvonex.utils.ArrayUtils;

public final class MovieRecommendationHelper extends RecommendationHelper {

    private MovieRecommendationHelper(final ICache cache) {
        super(cache);
    }

    @Override
    protected BaseRecommendationInfo getFromCache(final String service, final RequestBuilder requestBuilder) {
        MovieRecommendationInfo result = null;
        try {
            // The cast assumes the cache holds a CardlistContent array under this key. A
            // ClassCastException is caught below and logged like any other failure.
            CardlistContent[] content = (CardlistContent[]) cache.getCachedArray(CardlistContent.class, requestBuilder.keyForCache());
            if (!ArrayUtils.isEmpty(content)) {
                result = new MovieRecommendationInfo(content);
            }
        } catch (Exception ex) {
            L.ee(ex);
        }
        return result;
    }

    @Override
    protected BaseRecommendationInfo getFromMemCache(final String service, final RequestBuilder requestBuilder) {
        MovieRecommendationInfo result = null;
        try {
            // Same as getFromCache, but reads through getMemCachedArray, which takes no element
            // class.
            CardlistContent[] content = (CardlistContent[]) cache.getMemCachedArray(requestBuilder.keyForCache());
            if (!ArrayUtils.isEmpty(content)) {
                result = new MovieRecommendationInfo(content);
            }
        } catch (Exception ex) {
            L.ee(ex);
        }
        return result;
    }

    @Override
    protected void saveToCache(final String service, final RequestBuilder requestBuilder, final BaseRecommendationInfo recommendation, final ICache cache) {
        // Writes to the cache argument, not the inherited field. A null recommendation is skipped.
        if (recommendation != null) {
            cache.saveObject(recommendation.getContent(), CardlistContent.class, requestBuilder.keyForCache());
        }
    }

    @Override
    protected BaseRecommendationInfo create(final ResponseData response, final String recommendationType) {
        // Only "hydra" responses are parsed. Other types return null, as does a parse IOException,
        // which falls out of the case.
        switch (recommendationType) {
            case "hydra": {
                try {
                    return (BaseRecommendationInfo) JacksonJsoner.readObjectOrError(response, HydraMovieRecommendationInfo.class).first;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static final class Factory {
        public static MovieRecommendationHelper create() {
            return new MovieRecommendationHelper(PersistCache.getInstance());
        }
    }
}
