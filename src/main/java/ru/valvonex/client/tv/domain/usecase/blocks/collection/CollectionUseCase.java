/*
 * Loads a collection page by page as an RxJava stream and keeps the paging state between calls, so
 * each build continues from the page loaded last. The first build zips the collection info with a
 * page request and creates a LocalCollectionInfo. Later builds fetch only one more page and append
 * it to that same object. Both paths first take a value from the runner's fromVersion and pass its
 * first element to the repository calls. The mIsLoading and mCanLoadElse flags block new requests
 * while one is running or after a short page, and reset() rewinds the paging counters.
 */
package ru.valvonex.client.tv.domain.usecase.blocks.collection;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.presentation.model.LocalCollectionInfo;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionUseCase extends UseCase<LocalCollectionInfo, CollectionUseCase.Params> {

    /**
     * Inputs for one build: loadMore picks the next page instead of the page loaded last, and
     * create leaves sort null.
     */
    public static final class Params {
        final int collectionId;
        final Map<String, String> extendParams;
        final boolean loadMore;
        private final String sort;

        public Params(int collectionId, Map extendParams, boolean loadMore, String sort) {
            this.collectionId = collectionId;
            this.extendParams = extendParams;
            this.loadMore = loadMore;
            this.sort = sort;
        }

        public static Params create(int collectionId, Map extendParams, boolean loadMore) {
            return new Params(collectionId, extendParams, loadMore, null);
        }
    }

    private final ContentRepository mContentRepository;
    private final VersionInfoProvider.Runner mRunner;

    /**
     * Becomes false once a page returns fewer than 20 items, and then blocks every build until
     * reset() runs.
     */
    private boolean mCanLoadElse = true;
    /**
     * Set on subscribe and cleared on terminate or dispose, so overlapping builds are refused.
     */
    private boolean mIsLoading = false;

    private int mLastLoadedPage = 0;

    /**
     * Null until the first zip succeeds, and it chooses which branch a build takes.
     */
    private LocalCollectionInfo mLocalCollectionInfo = null;

    public CollectionUseCase(PostExecutionThread postExecutionThread, ContentRepository contentRepository, VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        this.mContentRepository = contentRepository;
        this.mRunner = runner;
    }

    /**
     * Drops the loaded contents but keeps the object, so the next build takes the page-only branch
     * with the stored collection id.
     */
    public void reset() {
        if (mLocalCollectionInfo != null) {
            mLocalCollectionInfo.mContents = null;
        }
        mCanLoadElse = true;
        mIsLoading = false;
        mLastLoadedPage = 0;
    }

    @Override
    public Observable<LocalCollectionInfo> buildUseCaseObservable(Params params) {
        // never() emits nothing and never ends, so a blocked request gives the caller no item and
        // no error.
        if (!mCanLoadElse || mIsLoading) {
            return Observable.never();
        }

        // For example, with mLastLoadedPage 2, loadMore true asks for page 3 and false asks for
        // page 2 again; after reset() these become 1 and 0.
        final int page = params.loadMore ? mLastLoadedPage + 1 : mLastLoadedPage;
        // a full page of 20 items means more may follow
        return mLocalCollectionInfo == null ?
                mRunner.fromVersion().flatMap(p -> {
                    // zip waits for both the info and the page, then records the page and whether
                    // exactly 20 items came back: 20 keeps loading open, 13 closes it.
                    return Observable.zip(mContentRepository.loadCollectionInfoWithBranding(params.collectionId, p.first),
                            mContentRepository.loadCollectionPage(params.collectionId, params.extendParams, page, 20, p.first, true),
                            (collectionInfo, contents) -> {
                                mLastLoadedPage = page;
                                mCanLoadElse = contents.length == 20;
                                mLocalCollectionInfo = new LocalCollectionInfo(collectionInfo);
                                mLocalCollectionInfo.addContent(contents);
                                mLocalCollectionInfo.mCanLoadElse = mCanLoadElse;
                                return mLocalCollectionInfo;
                            })
                            .doOnSubscribe(disposable -> mIsLoading = true)
                            .doOnTerminate(() -> mIsLoading = false)
                            .doOnDispose(() -> mIsLoading = false);
                }, Integer.MAX_VALUE) :
                mRunner.fromVersion().flatMap(p -> {
                    // Uses the id stored from the first load, not params.collectionId.
                    return mContentRepository.loadCollectionPage(mLocalCollectionInfo.mCollectionInfo.id, params.extendParams, page, 20, p.first, true)
                            .doOnNext(contents -> {
                                // Runs before map, so the paging state and the flag copied into
                                // the model are updated before the contents are appended.
                                mLastLoadedPage = page;
                                mCanLoadElse = contents.length == 20;
                                mLocalCollectionInfo.mCanLoadElse = mCanLoadElse;
                            })
                            .map(contents -> {
                                mLocalCollectionInfo.addContent(contents);
                                return mLocalCollectionInfo;
                            })
                            .doOnSubscribe(disposable -> mIsLoading = true)
                            .doOnTerminate(() -> mIsLoading = false)
                            .doOnDispose(() -> mIsLoading = false);
                }, Integer.MAX_VALUE);
    }
}
