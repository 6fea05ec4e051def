/*
 * Runs a combined first-page search. For each version the runner emits, it requests videos and
 * persons for the same query at offset 0 at the same time and zips the two arrays into one
 * SearchResultsPack. The safe-mode preference picks the restriction string for the video request
 * only. Params sets the page size for both requests: 3 with the one-argument constructor, or 1
 * with the two-argument one.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.ISearchResultItem;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.models.version.VersionData;

public final class SearchUseCase extends UseCase<SearchUseCase.SearchResultsPack, SearchUseCase.Params> {

    final ContentRepository mContentRepository;
    private final VersionInfoProvider.Runner mRunner;
    private final PreferencesManager mPreferencesManager;

    @Override
    @SuppressWarnings("OverlyLongLambda")
    public Observable<SearchResultsPack> buildUseCaseObservable(final Params params) {

        // Evaluated when the observable is built, not when it is subscribed, so a preference
        // change reaches only observables built afterward.
        final String restrictions = mPreferencesManager.get("pref_check_safe_mode_search", false)
                ? "16" :
                SearchUtils.AGE_RESTRICT_NOT_SAFE;

        return mRunner.fromVersion()
                      .flatMap(new Function<VersionData, ObservableSource<SearchResultsPack>>() {
                          @Override
                          public ObservableSource<SearchResultsPack> apply(final VersionData versionInfo) throws Exception {

                              // zip waits for both searches to emit; if either one errors, no pack
                              // is produced and the error goes to the subscriber, so a failed
                              // person search also hides the video results.
                              return Observable.zip(mContentRepository.searchVideo(versionInfo.first, params.query, restrictions, 0, params.pageSize),
                                                    mContentRepository.searchPerson(versionInfo.first, params.query, 0, params.pageSize),
                                                    new BiFunction<ISearchResultItem[], ISearchResultItem[], SearchResultsPack>() {
                                                        @Override
                                                        public SearchResultsPack apply(final ISearchResultItem[] contentsResults, final ISearchResultItem[] personsResults) throws Exception {
                                                            // The arrays are passed through as the repository
                                                            // returned them, with no filtering or merging.
                                                            return new SearchResultsPack(contentsResults, personsResults);
                                                        }
                                                    }
                              );
                          }
                      }, Integer.MAX_VALUE);
    }

    public static final class Params {

        final int pageSize;
        final String query;

        public Params(final String query) {
            this.query = query;
            this.pageSize = 3;
        }

        /**
         * The byte argument's value is never read; it only selects this overload, which sets
         * pageSize to 1 instead of 3.
         */
        public Params(final String query, final byte dummy) {
            this.query = query;
            this.pageSize = 1;
        }
    }

    /**
     * Built only inside this package; the constructor stores the given arrays directly in public
     * final fields without copying them.
     */
    public static final class SearchResultsPack {
        public final ISearchResultItem[] contentResults;
        public final ISearchResultItem[] personResults;

        SearchResultsPack(final ISearchResultItem[] contentResults, final ISearchResultItem[] personResults) {
            this.contentResults = contentResults;
            this.personResults = personResults;
        }
    }


    SearchUseCase(final PostExecutionThread postExecutionThread,
                  final ContentRepository contentRepository,
                  final VersionInfoProvider.Runner runner,
                  final PreferencesManager preferencesManager) {
        super(postExecutionThread);
        mContentRepository = contentRepository;
        mRunner = runner;
        mPreferencesManager = preferencesManager;
    }
}
