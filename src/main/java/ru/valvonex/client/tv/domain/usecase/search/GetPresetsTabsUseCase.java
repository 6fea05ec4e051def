/*
 * Works out which of three fixed category tabs to show for a preset. For each version the runner
 * emits, it requests one catalog page per category at the same time, zips the three arrays and
 * keeps the category id of each non-empty one. The result is a list of SearchResults in the fixed
 * order 14, 15, 17, so callers get a stable tab order without sorting. Params carries only the
 * preset id, which is folded into every catalog request through SearchUtils.createCatalogInfo.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;

public final class GetPresetsTabsUseCase extends UseCase<List<GetPresetsTabsUseCase.SearchResults>, GetPresetsTabsUseCase.Params> {

    final ContentRepository mContentRepository;
    private final VersionInfoProvider.Runner mRunner;

    @Override
    public Observable<List<SearchResults>> buildUseCaseObservable(final Params params) {

        // Categories 14, 15 and 17 are probed with their first catalog page each; a tab is shown only for non-empty ones
        return mRunner.fromVersion()
                      .flatMap(new Function<VersionData, ObservableSource<List<SearchResults>>>() {
                          // The unbounded maxConcurrency lets each version the runner emits start
                          // its own three requests at once, and lists from different versions may
                          // reach the subscriber in any order.
                          @Override
                          public ObservableSource<List<SearchResults>> apply(final VersionData versionInfo) throws Exception {

                              // zip emits only after all three requests have each produced an
                              // array, and it fails as a whole if any one of them fails, so one
                              // failing category hides every tab for that version, not just its
                              // own.
                              return Observable.zip(mContentRepository.getCatalog(versionInfo.first, 0, SearchUtils.createCatalogInfo(14, params.presetId)),
                                                    mContentRepository.getCatalog(versionInfo.first, 0, SearchUtils.createCatalogInfo(15, params.presetId)),
                                                    mContentRepository.getCatalog(versionInfo.first, 0, SearchUtils.createCatalogInfo(17, params.presetId)),
                                                    new Function3<CardlistContent[], CardlistContent[], CardlistContent[], List<SearchResults>>() {
                                                        @Override
                                                        public List<SearchResults> apply(final CardlistContent[] subscribeItems, final CardlistContent[] avodItems, final CardlistContent[] dtoItem) throws Exception {

                                                            // A fresh list is built for each zipped emission;
                                                            // when all three arrays are empty, an empty list is
                                                            // still emitted, so the subscriber sees no tabs
                                                            // rather than no answer.
                                                            final List<SearchResults> resultsList = new ArrayList<>();

                                                            // The checks run in a fixed order, which sets the
                                                            // list order: with subscribeItems and dtoItem
                                                            // non-empty and avodItems empty, the result is [14,
                                                            // 17].
                                                            if (!ArrayUtils.isEmpty(subscribeItems)) {
                                                                resultsList.add(new SearchResults(14));
                                                            }

                                                            if (!ArrayUtils.isEmpty(avodItems)) {
                                                                resultsList.add(new SearchResults(15));
                                                            }

                                                            if (!ArrayUtils.isEmpty(dtoItem)) {
                                                                resultsList.add(new SearchResults(17));
                                                            }

                                                            return resultsList;
                                                        }
                                                    });
                          }
                      }, Integer.MAX_VALUE);
    }

    /**
     * Holds only the preset id, which cannot change after construction.
     */
    public static final class Params {

        final int presetId;

        public Params(final int presetId) {
            this.presetId = presetId;
        }
    }

    /**
     * Carries just the category id of a tab that has content; the constructor is package-private,
     * so only code in this package creates instances.
     */
    public static final class SearchResults {
        public final int categoryId;

        SearchResults(final int categoryId) {
            this.categoryId = categoryId;
        }
    }


    /**
     * Package-private, so instances come from GetPresetsTabsUseCase_Factory; the post-execution
     * thread is handed to the UseCase base class.
     */
    GetPresetsTabsUseCase(final PostExecutionThread postExecutionThread, final ContentRepository contentRepository, final VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mContentRepository = contentRepository;
        mRunner = runner;
    }
}
