/*
 * Loads catalog pages one at a time for a CatalogInfo and feeds each page's items through
 * addItems. The inherited paging state is shared across calls: mLastLoadedPage picks the page,
 * mCanLoadElse stops loading after a short page, and mIsLoading blocks overlapping requests. The
 * catalog request starts only after the version runner emits, and a new request is made for each
 * version it emits.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.utils.Assert;

public final class CatalogUseCase extends PagingUseCase {
    private final VersionInfoProvider.Runner mRunner;
    final ContentRepository mContentRepository;

    @Override
    public Observable buildUseCaseObservable(Object params) {
        Params catalogParams = (Params)params;
        Assert.assertNotNull(catalogParams);
        // mIsLoading is set when the inner request is subscribed and cleared on terminate or
        // dispose, so a failed or cancelled load does not block later calls.
        if (!mCanLoadElse || mIsLoading) {
            return Observable.empty();
        }

        // With mLastLoadedPage at 3, loadMore true asks for page 4, while loadMore false reloads
        // page 3.
        final int nextPage = catalogParams.loadMore ? mLastLoadedPage + 1 : mLastLoadedPage;

        // pages hold 20 items; a shorter page means there is nothing more to load
        return mRunner.fromVersion()
                .flatMap(v -> mContentRepository
                        .getCatalog(v.first, nextPage, catalogParams.catalogInfo)
                        .doOnNext(cardlists -> {
                            mCanLoadElse = cardlists.length == 20;
                            // The page number advances only after a page arrives, so a failed
                            // request leaves it unchanged and the next call retries the same page.
                            mLastLoadedPage = nextPage;
                        })
                        .map(cardlists -> addItems(Arrays.asList(cardlists)))
                        .doOnSubscribe(d -> mIsLoading = true)
                        .doOnTerminate(() -> mIsLoading = false)
                        .doOnDispose(()-> mIsLoading = false));
    }

    /**
     * Immutable request for one catalog, built only through create.
     */
    public static final class Params {
        final boolean loadMore;
        final CatalogInfo catalogInfo;

        private Params(CatalogInfo catalogInfo, boolean loadMore) {
            this.catalogInfo = catalogInfo;
            this.loadMore = loadMore;
        }

        public static Params create(CatalogInfo catalogInfo, boolean loadMore) {
            return new Params(catalogInfo, loadMore);
        }
    }

    /**
     * Package-private, so instances come from CatalogUseCase_Factory in this package.
     */
    CatalogUseCase(PostExecutionThread postExecutionThread,
                   ContentRepository contentRepository,
                   VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mContentRepository = contentRepository;
        mRunner = runner;
    }
}
