/*
 * Adapts the shared recommendation-helper contract to movie card lists. Cache lookups turn a
 * non-empty CardlistContent array into a MovieRecommendationInfo. Saving writes the info's content
 * array back through CacheUtils. create parses a server response only for one algorithm name.
 * Instances come only from the nested Factory, which binds them to the PersistCache singleton that
 * the superclass keeps in its cache field.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.CacheUtils;
import ru.valvonex.mapi.RecommendationHelper;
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
    private MovieRecommendationHelper(ICache cache) {
        super(cache);
    }

    @Override
    public final BaseRecommendationInfo getFromCache(String method, RequestBuilder params) {
        // Stays null when the cache holds nothing, holds an empty array, or the lookup throws. Any
        // exception is logged and swallowed, so callers only need a null check.
        BaseRecommendationInfo result = null;
        try {
            final CardlistContent[] infos = Requester.getContentInfosFromCache(method, params, cache);
            if (!ArrayUtils.isEmpty(infos)) {
                result = new MovieRecommendationInfo(infos);
            }
        } catch (Exception e) {
            L.ee(e);
        }
        return result;
    }

    /**
     * Same contract as getFromCache, but it reads through Requester's memory-cache lookup on the
     * same cache field.
     */
    @Override
    public final BaseRecommendationInfo getFromMemCache(String method, RequestBuilder params) {
        BaseRecommendationInfo result = null;
        try {
            final CardlistContent[] infos = Requester.getContentInfosFromMemCache(method, params, cache);
            if (!ArrayUtils.isEmpty(infos)) {
                result = new MovieRecommendationInfo(infos);
            }
        } catch (Exception e) {
            L.ee(e);
        }
        return result;
    }

    @Override
    public final void saveToCache(String method, RequestBuilder params, BaseRecommendationInfo info, ICache cache) {
        // A null info writes nothing. The data goes to the cache argument, not to this helper's
        // own cache field.
        if (info != null) {
            CacheUtils.saveDataArrayToCache(method, params, info.getContent(), cache, CardlistContent.class);
        }
    }

    @Override
    public final BaseRecommendationInfo create(ResponseData object, String alg) {
        // Only the "hydra" name is parsed, into HydraMovieRecommendationInfo. Any other name, or
        // an IOException while parsing, yields null. A null alg throws NullPointerException from
        // the string switch itself.
        switch (alg) {
            case "hydra":
                try {
                    return JacksonJsoner.read(object, HydraMovieRecommendationInfo.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
        return null;
    }

    public static final class Factory {
        public static MovieRecommendationHelper create() {
            return new MovieRecommendationHelper(PersistCache.getInstance());
        }
    }
}
