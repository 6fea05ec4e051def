/*
 * Builds the filter screen's data: getFilterModelObservable passes this repository into
 * FiltersRepositoryFunction case 0, which reads the category, country and build configuration
 * fields directly and combines genres with countries for each version emission. Case 0 reads these
 * fields from outside the class, so they must stay reachable from that class. createRatingState is
 * a standalone helper that produces one radio-button item per rating constant.
 */
package ru.valvonex.client.appcore.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.mappers.RatingTypeToResIdMapper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.CountriesRepository;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.tools.StringResourceWrapper;

public class FiltersRepository {

    /**
     * Each version it emits rebuilds the whole genre and country combination, since case 0 runs
     * per emission.
     */
    public final VersionInfoProvider.Runner mRunner;
    public final SubscriptionController mSubscriptionController;
    public final StringResourceWrapper mResourcesWrapper;
    /**
     * Read by FiltersRepositoryFunction case 0, not by this class.
     */
    public final CategoriesRepository mCategoriesRepository;
    public final CountriesRepository mCountriesRepository;
    public final SortRepository mSortRepository;
    public final YearsProvider mYearsProvider;
    public final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public FiltersRepository(VersionInfoProvider.Runner runner,
                             SubscriptionController subscriptionController,
                             StringResourceWrapper resourcesWrapper,
                             CategoriesRepository categoriesRepository,
                             CountriesRepository countriesRepository,
                             SortRepository sortRepository,
                             YearsProvider yearsProvider,
                             AppBuildConfiguration appBuildConfiguration) {
        mRunner = runner;
        mSubscriptionController = subscriptionController;
        mResourcesWrapper = resourcesWrapper;
        mCategoriesRepository = categoriesRepository;
        mCountriesRepository = countriesRepository;
        mSortRepository = sortRepository;
        mYearsProvider = yearsProvider;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    /**
     * The filter model of a category (meta genres when categoryId is 0 or less), built anew for
     * each version emission by FiltersRepositoryFunction's case 0 from genres and countries.
     */
    @SuppressWarnings("unchecked")
    public Observable<FilterModel> getFilterModelObservable(final int categoryId, final boolean startWithEmpty) {
        // The constructor order is (flag, target, intValue, caseId): startWithEmpty becomes the
        // flag forwarded to both the genre and country queries, and categoryId becomes intValue;
        // for example, categoryId 3 leads to getGenres(3, startWithEmpty).
        return mRunner.fromVersion().flatMap(new FiltersRepositoryFunction(startWithEmpty, this, categoryId, 0));
    }

    /**
     * Static, so it reads no repository state. id is the enum ordinal, so reordering the
     * FilterType.Rating constants changes the ids of existing items. intValue copies rating.value;
     * the title is the rating's string (RatingTypeToResIdMapper).
     */
    public static CheckableFilterItemState createRatingState(FilterType.Rating rating, StringResourceWrapper strings) {
        // A new state is made on every call, so no two callers share an item.
        final CheckableFilterItemState itemState = new CheckableFilterItemState();
        itemState.viewType = CheckableFilterItemState.ViewType.RADIO_BUTTON;
        itemState.type = FilterType.RATING;
        itemState.title = strings.getString(RatingTypeToResIdMapper.INSTANCE.map(rating));
        itemState.intValue = rating.value;
        itemState.id = rating.ordinal();
        return itemState;
    }
}
