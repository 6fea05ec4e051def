/*
 * Loads a category's list of collections page by page and keeps every collection seen so far in
 * mCollectionsList. Each emission is a new array holding the whole accumulated list, not only the
 * latest page. Paging state carries across calls until reset() clears the list and restores the
 * start values.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.CollectionInfo;

public final class CollectionsCatalogUseCase extends UseCase {
    private final ContentRepository mContentRepository;
    final List<CollectionInfo> mCollectionsList = new ArrayList<>();
    boolean mCanLoadElse = true;
    boolean mIsLoading = false;
    int mLastLoadedPage = 0;

    @Override
    public Observable buildUseCaseObservable(Object params) {
        final Params taskParams = (Params) params;
        if (mCanLoadElse && !mIsLoading) {
            // With mLastLoadedPage at 0, loadMore true requests page 1, and false requests page 0
            // again.
            final int pageToLoad = taskParams.loadMore ? mLastLoadedPage + 1 : mLastLoadedPage;
            return mContentRepository.loadCollections(taskParams.categoryId, pageToLoad, taskParams.appVersion)
                    .doOnNext(collectionInfoObjs -> {
                        // Only a page of exactly 20 allows another request, while an empty or
                        // shorter page ends paging.
                        mCanLoadElse = collectionInfoObjs.length != 0 && collectionInfoObjs.length == 20;
                        mLastLoadedPage = pageToLoad;
                    })
                    .map(collectionInfoObjs -> {
                        // The first page is added whole. Later pages add only the items that
                        // indexOf, which uses equals, does not find, so a repeated collection
                        // keeps one entry.
                        if (mCollectionsList.isEmpty()) {
                            mCollectionsList.addAll(Arrays.asList(collectionInfoObjs));
                        } else {
                            for (CollectionInfo collection : collectionInfoObjs) {
                                if (mCollectionsList.indexOf(collection) == -1) mCollectionsList.add(collection);
                            }
                        }
                        // toArray fills a new array, so later additions to the list do not appear
                        // in an array already emitted.
                        return mCollectionsList.toArray(new CollectionInfo[mCollectionsList.size()]);
                    })
                    .doOnSubscribe(disposable -> mIsLoading = true)
                    .doFinally(() -> mIsLoading = false);
        }
        // Observable.empty() completes at once without emitting.
        return Observable.empty();
    }

    CollectionsCatalogUseCase(PostExecutionThread postExecutionThread,
                              final ContentRepository contentRepository) {
        super(postExecutionThread);

        this.mContentRepository = contentRepository;
    }

    public void reset() {
        mCollectionsList.clear();
        mCanLoadElse = true;
        mIsLoading = false;
        mLastLoadedPage = 0;
    }

    public static final class Params {
        final boolean loadMore;
        final int categoryId;
        final int appVersion;

        private Params(int appVersion, boolean loadMore, int categoryId) {
            this.appVersion = appVersion;
            this.loadMore = loadMore;
            this.categoryId = categoryId;
        }

        public static Params create(int appVersion, boolean loadMore, int categoryId) {
            return new Params(appVersion, loadMore, categoryId);
        }
    }

}
