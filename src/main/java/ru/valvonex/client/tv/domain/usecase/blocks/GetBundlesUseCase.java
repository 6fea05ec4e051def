/*
 * Loads collections page by page, 20 per request, and passes each batch to the inherited addItems.
 * Each call reads the inherited mLastLoadedPage, mCanLoadElse and mIsLoading: loadMore asks for
 * the next page, otherwise the last loaded page is requested again. After each batch arrives it
 * records the page number and stops further paging when fewer than 20 came back. While a load is
 * running or paging has ended, the call returns an observable that never emits.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.Map;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.utils.Assert;

public final class GetBundlesUseCase extends PagingUseCase {
    private final VersionInfoProvider.Runner mRunner;
    final ContentRepository mContentRepository;

    GetBundlesUseCase(PostExecutionThread postExecutionThread, ContentRepository contentRepository, VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mContentRepository = contentRepository;
        mRunner = runner;
    }

    @Override
    public final Observable buildUseCaseObservable(Object o) {
        Params params = (Params) o;
        Assert.assertNotNull(params);

        Observable res;
        if (mCanLoadElse && !mIsLoading) {
            // The page is fixed when the observable is built, not on subscribe; with
            // mLastLoadedPage 2, loadMore requests page 3 and a reload requests page 2.
            final int nextPage = params.loadMore ?
                    mLastLoadedPage + 1
                    : mLastLoadedPage;
            res = mRunner.fromVersion()
                    .flatMap(version -> mContentRepository.loadCollections(params.extendParams, nextPage, 20, version.first)
                            .doOnNext(collections -> {
                                // a full page of 20 means more pages may follow
                                mCanLoadElse = collections.length == 20;
                                // The page is recorded only after data arrives, so a failed
                                // request leaves it unchanged and the same page is asked for next
                                // time.
                                mLastLoadedPage = nextPage;
                            })
                            .map(collections -> addItems(Arrays.asList(collections)))
                            .doOnSubscribe(disposable -> mIsLoading = true)
                            .doOnTerminate(() -> mIsLoading = false)
                            .doOnDispose(() -> mIsLoading = false));

        } else {
            // Never emits or completes, so a subscriber to a refused call gets no result at all.
            res = RxJavaPlugins.onAssembly(ObservableNever.INSTANCE);
        }
        return res;
    }

    public static final class Params {
        final Map<String, String> extendParams;
        final boolean loadMore;

        private Params(boolean loadMore, Map extendParams) {
            this.loadMore = loadMore;
            this.extendParams = extendParams;
        }

        public static Params create(boolean loadMore, Map extendParams) {
            return new Params(loadMore, extendParams);
        }
    }

}
