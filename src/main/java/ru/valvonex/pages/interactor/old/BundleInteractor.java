/*
 * Pages through collection lists twenty at a time, keeping every loaded item as the interactor's
 * content. A call returns the cached items when some exist and either no next page is asked for or
 * the last page came back short. Otherwise it requests the next inclusive index range, records
 * whether that page was short, adds the items, prefetches their collection images and emits all
 * loaded items.
 */
package ru.valvonex.pages.interactor.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.pages.repository.old.CollectionsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@BasePresenterScope
public final class BundleInteractor extends ContentInteractor<CollectionInfo, BundleInteractor.Parameters> {

    /**
     * True once a response held fewer than 20 items; after that, load-next calls become cache
     * reads.
     */
    private boolean mIsAllLoaded;
    private final CollectionsRepository mRepository;
    private final Prefetcher mPrefetcher;

    @Inject
    public BundleInteractor(CollectionsRepository repository,
                          Prefetcher     prefetcher) {
        mRepository = repository;
        mPrefetcher = prefetcher;
    }

    @Override
    public Observable<CollectionInfo[]> doBusinessLogic(Parameters parameters) {
        if (hasResult() && (!parameters.isLoadNext || mIsAllLoaded)) {
            return Observable.fromCallable(() -> toArrayNotNull(CollectionInfo.class));
        }

        // With 40 items loaded and isLoadNext set, from is 40 and till is 59; a first load asks
        // for 0 to 19.
        final int from = parameters.isLoadNext && hasResult() ? mContents.size() : 0;
        final int till = parameters.isLoadNext && hasResult() ? mContents.size() + 20 - 1 : 20 - 1;
        final CollectionsRepository.Parameters repositoryParameters = new CollectionsRepository.Parameters(
                parameters.extendParams, from, till
        );

        return mRepository.request(repositoryParameters)
                .map(RequestResult::get)
                .doOnNext(bundleList -> mIsAllLoaded = bundleList.length < 20)
                .doOnNext(this::addResult)
                .doOnNext(this::prefetch)
                .map(bundleList -> toArrayNotNull(CollectionInfo.class));
    }

    private void prefetch(CollectionInfo[] bundleList) {
        mPrefetcher.enque(PosterUtils.getCollectionUrls(bundleList), false);
    }

    public static class Parameters {
        public boolean isLoadNext;
        public Map<String, String> extendParams;

        public Parameters(boolean isLoadNext, Map<String, String> extendParams) {
            this.isLoadNext = isLoadNext;
            this.extendParams = extendParams;
        }
    }
}
