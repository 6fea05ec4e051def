/*
 * Pages through one collection in steps of 20 items, building up a single CollectionInfo whose
 * content grows with each page. The first request fetches the collection's info and its first page
 * together. Later requests fetch only a page, add it to the held object, and use the held object's
 * id, ignoring Params.collectionId. The fields below carry state between calls, and reset()
 * returns them to their start values.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.CollectionInfo;

public final class CollectionUseCase extends UseCase {
    private final ContentRepository mContentRepository;

    CollectionInfo mCollectionInfo;
    boolean mCanLoadElse = true;
    boolean mIsLoading = false;
    /**
     * Page numbers start at 0. With mLastLoadedPage at 2, loadMore true asks for page 3, and false
     * asks for page 2 again.
     */
    int mLastLoadedPage = 0;

    @Override
    public Observable buildUseCaseObservable(Object params) {
        final Params taskParams = (Params) params;
        // No request is made while a load is running or after a page came back short.
        if (mCanLoadElse && !mIsLoading) {
            final int pageToLoad = taskParams.loadMore ? mLastLoadedPage + 1 : mLastLoadedPage;
            if (mCollectionInfo == null) {
                final CollectionInfo infoObj = new CollectionInfo();
                infoObj.id = taskParams.collectionId;
                // zip waits for both the info and the page, stores the info, and then passes the
                // page to its addContent.
                return Observable.zip(
                        mContentRepository.loadCollectionInfo(infoObj.id, taskParams.appVersion),
                        mContentRepository.loadCollectionPage(infoObj.id, null, pageToLoad, 20, taskParams.appVersion, true),
                        (loadedInfo, contents) -> {
                            final CollectionInfo collectionInfo = (CollectionInfo) loadedInfo;
                            mCollectionInfo = collectionInfo;
                            mCollectionInfo.addContent(contents);
                            mLastLoadedPage = pageToLoad;
                            // A full page of 20 means more may follow, while 13 items marks the
                            // end.
                            mCanLoadElse = contents.length == 20;
                            return mCollectionInfo;
                        })
                .doOnSubscribe(disposable -> mIsLoading = true)
                .doFinally(() -> mIsLoading = false);
            } else {
                // After reset(), mCollectionInfo stays set with null content, so the next load
                // takes this branch.
                return mContentRepository.loadCollectionPage(mCollectionInfo.id, null, pageToLoad, 20, taskParams.appVersion, true)
                        .doOnNext(cardlistContents -> {
                            mLastLoadedPage = pageToLoad;
                            mCanLoadElse = cardlistContents.length == 20;
                        })
                        .map(cardlistContents -> {
                            mCollectionInfo.addContent(cardlistContents);
                            return mCollectionInfo;
                        })
                        .doOnSubscribe(disposable -> mIsLoading = true)
                        .doFinally(() -> mIsLoading = false);
            }
        }
        // Observable.never() emits nothing and never completes.
        return Observable.never();
    }

    @Inject
    CollectionUseCase(PostExecutionThread postExecutionThread,
                      final ContentRepository contentRepository) {
        super(postExecutionThread);

        this.mContentRepository = contentRepository;
    }

    public void reset() {
        if (mCollectionInfo != null) {
            mCollectionInfo.content = null;
        }
        mCanLoadElse = true;
        mIsLoading = false;
        mLastLoadedPage = 0;

    }

    public static final class Params {
        final int collectionId;
        final int appVersion;
        final boolean loadMore;

        private Params(int collectionId, int appVersion, boolean loadMore) {
            this.collectionId = collectionId;
            this.appVersion = appVersion;
            this.loadMore = loadMore;
        }

        public static Params create(int collectionId, int appVersion, boolean loadMore) {
            return new Params(collectionId, appVersion, loadMore);
        }
    }
}
