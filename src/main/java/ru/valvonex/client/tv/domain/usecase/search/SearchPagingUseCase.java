/*
 * Loads search results one page of 20 at a time, for videos or for persons as Params selects, and
 * keeps paging state in fields of the PagingUseCase base class. Each build reads the safe-mode
 * preference. If the base state allows loading and no request is running, it maps every version
 * the runner emits to one search request; otherwise it returns an empty Observable. Subscribing
 * marks the use case as loading, each page that arrives records its number and whether it was
 * full, and termination or disposal clears the loading flag. Callers pass loadMore to move forward
 * one page or to reload the last one.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchUtils;
import ru.valvonex.models.content.ISearchResultItem;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.models.version.VersionData;

public final class SearchPagingUseCase extends PagingUseCase<List<ISearchResultItem>, SearchPagingUseCase.Params, ISearchResultItem> {

    final ContentRepository mContentRepository;
    private final VersionInfoProvider.Runner mRunner;
    private final PreferencesManager mPreferencesManager;

    @Override
    public Observable<List<ISearchResultItem>> buildUseCaseObservable(final Params params) {
        // Read on every build, so a change to the preference applies from the next request on; the
        // restriction string is passed only to searchVideo, and person search does not take it.
        final String restrictions = mPreferencesManager.get("pref_check_safe_mode_search", false)
                ? "16" :
                SearchUtils.AGE_RESTRICT_NOT_SAFE;

        Assert.assertNotNull(params);

        final Observable<List<ISearchResultItem>> observable;
        // When either check fails, nothing is requested and the caller gets an Observable that
        // completes at once with no items, for example after a short page has set mCanLoadElse to
        // false.
        if (mCanLoadElse && !mIsLoading) {

            // The page is fixed when the observable is built: with mLastLoadedPage 2, loadMore
            // true asks for page 3 and false asks for page 2 again.
            final int page = params.loadMore ? mLastLoadedPage + 1 : mLastLoadedPage;
            observable = mRunner.fromVersion()
                    .flatMap(new Function<VersionData, ObservableSource<? extends List<ISearchResultItem>>>() {
                        @Override
                        public ObservableSource<? extends List<ISearchResultItem>> apply(final VersionData versionInfo) throws Exception {

                            // Both branches use a page size of 20, which must match the full-page
                            // check in doOnNext below.
                            final Observable<ISearchResultItem[]> requestObs = (!params.isPerson
                                    ? mContentRepository.searchVideo(versionInfo.first, params.query, restrictions, page, 20)

                                    : mContentRepository.searchPerson(versionInfo.first, params.query, page, 20));

                            return requestObs.doOnNext(new Consumer<ISearchResultItem[]>() {
                                @Override
                                public void accept(final ISearchResultItem[] items) throws Exception {
                                    // a full page means more results may follow
                                    mCanLoadElse = (items.length == 20);
                                    // Updated only when a page actually arrives, so a failed
                                    // request leaves the page number unchanged and the next
                                    // loadMore asks for the same page again.
                                    mLastLoadedPage = page;
                                }
                            })
                                    .map(new Function<ISearchResultItem[], List<ISearchResultItem>>() {
                                        @Override
                                        public List<ISearchResultItem> apply(final ISearchResultItem[] items) throws Exception {
                                            // Passes only this page's items to the base class's
                                            // addItems and emits whatever list it returns.
                                            return addItems(Arrays.asList(items));
                                        }
                                    })
                                    .doOnSubscribe(new Consumer<Disposable>() {
                                        @Override
                                        public void accept(final Disposable disposable) throws Exception {
                                            // Set at subscription, not when the observable is
                                            // built, so the mIsLoading check above sees only
                                            // requests that have already been subscribed.
                                            mIsLoading = true;
                                        }
                                    })
                                    .doOnTerminate(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            // The flag is cleared on completion or error and again on
                                            // disposal, so a cancelled request does not stop later
                                            // pages from loading.
                                            mIsLoading = false;
                                        }
                                    })
                                    .doOnDispose(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            mIsLoading = false;
                                        }
                                    });

                        }
                    }, Integer.MAX_VALUE);
        } else {
            observable = Observable.empty();
        }
        return observable;
    }

    /**
     * Adds the query and the video/person switch to the loadMore flag that the base Params holds;
     * the private constructor leaves create as the only way to build one.
     */
    public static final class Params extends PagingUseCase.Params {

        final String query;
        final boolean isPerson;

        private Params(final String query, final boolean isPerson, final boolean loadMore) {
            super(loadMore);
            this.query = query;
            this.isPerson = isPerson;
        }

        public static Params create(final String query, final boolean isPerson, final boolean loadMore) {
            return new Params(query, isPerson, loadMore);
        }
    }

    SearchPagingUseCase(final PostExecutionThread postExecutionThread,
                        final ContentRepository contentRepository,
                        final VersionInfoProvider.Runner runner,
                        final PreferencesManager preferencesManager
    ) {
        super(postExecutionThread);
        mContentRepository = contentRepository;
        mRunner = runner;
        mPreferencesManager = preferencesManager;
    }
}
