package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.pages.repository.PageRepository$$ExternalSyntheticLambda0;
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
        // emitted version from this repository and contentId.
        return mVersionProvider.fromVersion().flatMap(new PageRepository$$ExternalSyntheticLambda0(this, contentId));
    }

}
