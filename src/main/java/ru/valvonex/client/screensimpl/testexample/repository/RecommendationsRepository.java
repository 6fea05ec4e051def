/*
 * Fetches recommendation cards for an item. request passes the app version, the id and the video
 * flag from Parameters to Requester.getHydraRecommendationsRx, together with the "ITEM_PAGE"
 * string, fixed numeric and null arguments and the injected cache manager.
 */
package ru.valvonex.client.screensimpl.testexample.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public class RecommendationsRepository implements Repository<CardlistContent[], RecommendationsRepository.Parameters> {

    /**
     * Immutable request inputs, copied as they are into the Requester call.
     */
    public static class Parameters {
        public final int appVersion;
        public final int id;
        public final boolean isVideo;

        public Parameters(final int appVersion, final int id, final boolean isVideo) {
            this.appVersion = appVersion;
            this.id = id;
            this.isVideo = isVideo;
        }
    }

    private final ICacheManager mCacheManager;

    @Inject
    public RecommendationsRepository(final ICacheManager cacheManager) {
        mCacheManager = cacheManager;
    }

    @Override
    public Observable<RequestResult<CardlistContent[]>> request(final Parameters data) {
        // The raw request result goes through RxUtils.throwApiExceptionIfNoResult before
        // subscribers see it.
        return Requester.getHydraRecommendationsRx(data.appVersion, "ITEM_PAGE", data.id, data.isVideo,
                        24, null, mCacheManager)
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }
}
