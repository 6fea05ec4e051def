/*
 * Builds the row of filter tiles for a block. It waits for version values from the runner, then
 * fetches either popular filters (using the block request params) or the user's saved filters.
 * Each Filter becomes a LocalFilterModel with display titles and "selected" flags. The list is
 * padded with stub items to six entries, and when an enable limit is given, items are enabled by
 * position and the list is cut to six. A Params instance is the required argument of
 * buildUseCaseObservable.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.models.BlockRequestParams;
import ru.valvonex.models.content.Filter;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * Holds the runner, repository and filter utilities for building filter rows; it keeps no state
 * between subscriptions.
 */
public final class GetFiltersUseCase extends UseCase {

    private final VersionInfoProvider.Runner mRunner;
    final UserRepository mUserRepository;
    final FilterUtils mFilterUtils;

    GetFiltersUseCase(PostExecutionThread postExecutionThread,
                      UserRepository userRepository,
                      VersionInfoProvider.Runner runner,
                      FilterUtils filterUtils) {
        super(postExecutionThread);
        mUserRepository = userRepository;
        mRunner = runner;
        mFilterUtils = filterUtils;
    }

    @Override
    public Observable buildUseCaseObservable(Object o) {
        // Any other argument type fails here with a ClassCastException; a null argument passes the
        // cast and is stopped by the assertion below.
        final Params params = (Params) o;
        Assert.assertNotNull(params);

        // Only values.first, the version value, is passed to the repository. The flatMap uses
        // Integer.MAX_VALUE as its concurrency limit, so inner fetches are never queued behind
        // each other.
        return mRunner.fromVersion()
            .flatMap(values -> {
                Observable<Filter[]> filtersObservable;
                final boolean isChangeFilters;
                final boolean isUserFilters;
                // The two modes differ in two ways: popular mode adds a leading "change filters"
                // item and leaves category titles null, and user mode sets category titles and
                // adds no leading item.
                if (params.isPopularFilters) {
                    isChangeFilters = true;
                    isUserFilters = false;
                    filtersObservable = mUserRepository.getPopularFilters(values.first, params.requestParams.Params);
                } else {
                    isChangeFilters = false;
                    isUserFilters = true;
                    filtersObservable = mUserRepository.getUserFilters(values.first);
                }
                return filtersObservable
                    .map(filters -> {
                        final FilterUtils filterUtils = mFilterUtils;
                        final int enableItems = params.enableItems;

                        final List<LocalFilterModel> localFiltersList = new ArrayList<>();
                        // On a null or empty array the result is an empty list, with no stubs, no
                        // change item and no enable pass.
                        final boolean isEmpty = ArrayUtils.isEmpty(filters);
                        if (!isEmpty) {
                            // leading item that opens the filters editor
                            if (isChangeFilters) {
                                final LocalFilterModel filterModel = new LocalFilterModel();
                                filterModel.mIsChangeFilters = true;
                                localFiltersList.add(filterModel);
                            }

                            for (Filter filter : filters) {
                                final LocalFilterModel filterModel = new LocalFilterModel(filter);
                                filterModel.mCategoryTitle = isUserFilters ? FilterUtils.getCategoryTitle(filter.category) : null;
                                filterModel.mGenresTitle = BaseFilterUtils.getGenresTitle(filter.genre, filterUtils.mResourcesWrapper);
                                filterModel.mIsGenreSelected = filter.genre != null && filter.genre.length != 0;
                                filterModel.mCountryTitle = BaseFilterUtils.getCountriesTitle(filter.country, filterUtils.mResourcesWrapper);
                                filterModel.mIsCountrySelected = filter.country != null && filter.country.length != 0;
                                filterModel.mYearsTitle = BaseFilterUtils.getYearsTitle(filter.year_from, filter.year_to, filterUtils.mResourcesWrapper);
                                // A year bound of 0 counts as unset, so the years are selected
                                // when either bound is non-zero.
                                filterModel.mIsYearsSelected = filter.year_from != 0 || filter.year_to != 0;
                                localFiltersList.add(filterModel);
                            }

                            // pad the row with stub items up to six entries
                            if (localFiltersList.size() < 6) {
                                final int filtersDif = 6 - localFiltersList.size();
                                for (int i = 0; i < filtersDif; i++) {
                                    localFiltersList.add(new LocalFilterModel(i));
                                }
                            }

                            // The value -1 skips both the enable pass and the trimming. With
                            // enableItems = 3, positions 0 to 2 are enabled and later real items
                            // are disabled. The change item counts as position 0, and stubs are
                            // never touched.
                            if (enableItems != -1) {
                                for (int i = 0; i < localFiltersList.size(); i++) {
                                    final LocalFilterModel filterModel = localFiltersList.get(i);
                                    if (!filterModel.mIsStub) {
                                        filterModel.mIsEnabled = i < enableItems;
                                    }
                                }

                                // The padding above leaves at least six items, so the list is cut
                                // to its first six. The cut is a subList view that is backed by
                                // the local list.
                                if (localFiltersList.size() >= 6) {
                                    return localFiltersList.subList(0, 6);
                                }
                            }
                        }

                        return localFiltersList;
                    });
            }, Integer.MAX_VALUE);
    }

    /**
     * Input for buildUseCaseObservable; instances are built only through create.
     */
    public static final class Params {
        final BlockRequestParams requestParams;
        /**
         * Number of leading items to enable; -1 leaves every item's enabled state as the model
         * sets it and turns off trimming.
         */
        final int enableItems;
        /**
         * Chooses popular filters when true and the user's saved filters when false.
         */
        final boolean isPopularFilters;

        private Params(BlockRequestParams requestParams,
                       int enableItems,
                       boolean isPopularFilters) {
            this.requestParams = requestParams;
            this.enableItems = enableItems;
            this.isPopularFilters = isPopularFilters;
        }

        public static Params create(BlockRequestParams requestParams,
                                    int enableItems,
                                    boolean isPopularFilters) {
            return new Params(requestParams, enableItems, isPopularFilters);
        }
    }
}
