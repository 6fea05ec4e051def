package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.requester.RequesterContentCard;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Serves CollectionInfo[] keyed by a content id. It is held under BasePresenterScope, so the cache
 * and version runner are shared by every request made through one instance.
 */
@BasePresenterScope
public class BundlesRepository implements Repository<CollectionInfo[], Integer> {
    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICacheManager mCache;

    @Inject
    public BundlesRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    @Override
    public Observable<RequestResult<CollectionInfo[]>> request(Integer contentId) {
        // Nothing is requested until version info is emitted. The request is then built for each
        // emitted version: the purchasable collections (bundles) that hold the content, the first
        // 20, as the movie details repository asks for them.
        return mVersionProvider.fromVersion().flatMap(versionData -> MapiRequestShapes.requestArray(
                RequesterContentCard.mContentCardApi.getCollections(contentId, 0, 19, true,
                        JacksonJsoner.getFieldsParameter(CollectionInfo.class), new DefaultParams(versionData.first)),
                mCache, CollectionInfo.class));
    }

}
