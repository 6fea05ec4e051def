/*
 * Supplies the movie-specific cache and parsing steps for the generic recommendation helper. A
 * cached recommendation is rebuilt from its content infos plus a recommendation id looked up under
 * the key selection + builder.build(). It is saved back through BaseRequester together with that
 * id. Server responses become an info object chosen by api type. Factory builds an instance backed
 * by the Database singleton.
 */
package ru.valvonex.client.model;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.model.value.HydraMovieRecomendationInfo;
import ru.valvonex.client.model.value.MovieRecomendationInfo;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.ICache;
import ru.valvonex.framework.model.RecommendationHelper;
import ru.valvonex.framework.model.RequestBuilder;
import ru.valvonex.framework.utils.L;

public class MovieRecomendationHelper extends RecommendationHelper<MovieRecomendationInfo> {

    public MovieRecomendationHelper(ICache db) {
        super(db);
    }


    @Override
    protected MovieRecomendationInfo getFromCache(String selection, RequestBuilder builder, long personId) {
        // Returns null when the cache holds no content or any lookup throws; the error is only
        // logged.
        MovieRecomendationInfo result = null;

        try {
            ShortContentInfo[] content = Requester.getContentInfosFromCache(selection, builder, personId);
            if (content != null && content.length > 0) {
                String recommendationId = Database.getInstance().getRecommendationId(selection + builder.build());



                result = new MovieRecomendationInfo(recommendationId, content);
            }
        } catch (Exception ex) {
            L.ee(ex);
        }

        return result;
    }

    @Override
    protected void saveToCache(String contentQuery, RequestBuilder builder,
                               MovieRecomendationInfo object, ICache cache) {
        // A null result is not written to the cache.
        if (object != null) {
            BaseRequester.saveDataArrayToCache(contentQuery, object.recommendationId, builder, object.content, cache);
        }
    }


    public static class Factory {

        public static MovieRecomendationHelper create() {
            return new MovieRecomendationHelper(Database.getInstance());
        }

    }

    /**
     * "gravity" yields the plain info, "hydra" yields the Hydra subtype, and any other api type
     * yields null.
     */
    @Override
    protected MovieRecomendationInfo create(JSONObject root, String apiType) throws JSONException {
        return apiType.equals("gravity") ? new MovieRecomendationInfo(root) :
               apiType.equals("hydra") ? new HydraMovieRecomendationInfo(root) : null;
    }
}
