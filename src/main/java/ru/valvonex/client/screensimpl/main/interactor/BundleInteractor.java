/*
 * Loads collections in pages of 20 into the inherited result store, so later calls can either
 * append the next page or replay what is held. A call returns the stored array at once when
 * something is stored and either no next page was asked for or the last page came back short.
 * Otherwise it requests the next window and records whether that window was the last one. It then
 * appends the window, queues its images for prefetch and emits the whole accumulated array.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.BundlesRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class BundleInteractor extends ContentInteractor<CollectionInfo, BundleInteractor.Parameters> {
    private final BundlesRepository mBundlesRepository;
    private final Prefetcher mPrefetcher;
    /**
     * Updated on each response; it becomes true once a page holds fewer than 20 items, which stops
     * further next-page requests.
     */
    private boolean mIsAllLoaded = false;

    public BundleInteractor(BundlesRepository bundlesRepository, Prefetcher prefetcher) {
        mBundlesRepository = bundlesRepository;
        mPrefetcher = prefetcher;
    }

    @Override
    public Observable<CollectionInfo[]> doBusinessLogic(final Parameters parameters) {
        if (hasResult() && (!parameters.isLoadNext || mIsAllLoaded)) {
            // fromCallable defers toArray until subscription, so the emitted array reflects the
            // store at that moment.
            return Observable.fromCallable(this::toArray);
        }

        // Both bounds count as part of a 20-item window: the first page asks 0..19, and with 40
        // items stored a next-page request asks 40..59.
        final int from = (parameters.isLoadNext && hasResult() ? mContents.size() : 0);
        final int to = (parameters.isLoadNext && hasResult() ? mContents.size() + 20 - 1 : 19);

        final BundlesRepository.Parameters parameter = new BundlesRepository.Parameters(parameters.extendParams, from, to);
        // Order matters: the last-page flag is set before appending, and the value emitted is the
        // full accumulated array, not just the new page.
        return mBundlesRepository.request(parameter)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .doOnNext(collectionInfos -> mIsAllLoaded = collectionInfos.length < 20)
                .doOnNext(this::addResult)
                .doOnNext(this::prefetch)
                .map(collectionInfos -> toArray());
    }


    private void prefetch(final CollectionInfo[] collections) {
        mPrefetcher.enque(PosterUtils.getCollectionUrls(collections));
    }

    public static final class Parameters {
        /**
         * Raw Map handed straight to the repository.
         */
        public Map extendParams;
        public boolean isLoadNext;

        public Parameters(boolean isLoadNext, Map extendParams) {
            this.isLoadNext = isLoadNext;
            this.extendParams = extendParams;
        }
    }
}
