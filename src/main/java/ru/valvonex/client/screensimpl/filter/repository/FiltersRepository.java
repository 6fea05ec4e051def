/*
 * Builds the filter screen model from four groups of checkable items: genres and countries loaded
 * reactively, a fixed set of year ranges, and one item per additional filter type. combineLatest
 * waits until both the genre stream and the country stream have emitted, then runs the combiner
 * again on every later emission from either, so the year and additional lists are rebuilt each
 * time. Genre, country and additional items are checkboxes, while year items are radio buttons.
 * The version passed in is stored on the resulting model.
 */
package ru.valvonex.client.screensimpl.filter.repository;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.CountriesRepository;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class FiltersRepository {

    private final StringResourceWrapper mResourcesWrapper;
    private final CategoriesRepository mCategoriesRepository;
    private final CountriesRepository mCountriesRepository;
    private final YearsProvider mYearsProvider;
    private final AppBuildConfiguration mAppBuildConfiguration;

    public FiltersRepository(StringResourceWrapper resourcesWrapper,
                             CategoriesRepository categoriesRepository,
                             CountriesRepository countriesRepository,
                             YearsProvider yearsProvider,
                             AppBuildConfiguration appBuildConfiguration) {
        mResourcesWrapper = resourcesWrapper;
        mCategoriesRepository = categoriesRepository;
        mCountriesRepository = countriesRepository;
        mYearsProvider = yearsProvider;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    /**
     * Genre and country items keep their source ids. Year and additional items instead use their
     * position in their own list as the id.
     */
    public Observable<FilterModel> getFiltersModel(final int version) {

        return Observable.combineLatest(
                //filter genres
                mCategoriesRepository.getGenresInfo(version, true).map(this::filterGenresIfNeeded).map(genres -> {
                    // Items follow the order of the genre array, and an empty array yields an
                    // empty genre group. The country mapping below works the same way, using each
                    // country's name as the title.
                    final CheckableFilterItemState[] filterGenreItemStates = new CheckableFilterItemState[genres.length];
                    for (int i = 0; i < genres.length; i++) {
                        final CheckableFilterItemState genreState = new CheckableFilterItemState();
                        genreState.viewType = CheckableFilterItemState.ViewType.CHECKBOX;
                        genreState.type = FilterType.GENRES;
                        genreState.title = genres[i].title;
                        genreState.id = genres[i].id;
                        filterGenreItemStates[i] = genreState;
                    }
                    return filterGenreItemStates;
                }),

                //filter countries
                mCountriesRepository.getCountriesInfo().map(countrys -> {
                    final CheckableFilterItemState[] filterCountryItemStates = new CheckableFilterItemState[countrys.length];
                    for (int i = 0; i < countrys.length; i++) {
                        final CheckableFilterItemState countryState = new CheckableFilterItemState();
                        countryState.viewType = CheckableFilterItemState.ViewType.CHECKBOX;
                        countryState.type = FilterType.COUNTRIES;
                        countryState.title = countrys[i].name;
                        countryState.id = countrys[i].id;
                        filterCountryItemStates[i] = countryState;
                    }
                    return filterCountryItemStates;
                }),

                //filter years
                (CheckableFilterItemState[] genreStates, CheckableFilterItemState[] countryStates) -> {

                    final List<String> names = new ArrayList<>();
                    final List<Integer> ids = new ArrayList<>();

                    // The provider must return at least nine rows with at least two values each,
                    // or the loop throws ArrayIndexOutOfBoundsException. Rows past the ninth are
                    // ignored.
                    final int[][] data = mYearsProvider.getYearRangeFilter();
                    final int length = 9; // only the first nine year ranges are offered
                    for (int i = 0; i < length; i++) {
                        // The first two values of a row form its label through getYearsTitle. The
                        // stored id is the row index, from 0 to 8, not a year.
                        names.add(BaseFilterUtils.getYearsTitle(data[i][0], data[i][1], mResourcesWrapper));
                        ids.add(i);
                    }

                    // names and ids are parallel, so index i in both arrays describes the same
                    // year range. The item loop below relies on this.
                    final Pair<String[], int[]> yearNames =  new Pair<>(names.toArray(new String[names.size()]), ArrayUtils.toPrimitive(ids));

                    final CheckableFilterItemState[] filterYearItemStates = new CheckableFilterItemState[yearNames.first.length];
                    for (int i = 0; i < yearNames.first.length; i++) {
                        final CheckableFilterItemState yearState = new CheckableFilterItemState();
                        yearState.viewType = CheckableFilterItemState.ViewType.RADIO_BUTTON;
                        yearState.type = FilterType.YEARS;
                        yearState.title = yearNames.first[i];
                        yearState.id = yearNames.second[i];
                        filterYearItemStates[i] = yearState;
                    }

                    //filter additional
                    final CheckableFilterItemState[] filterAdditionalItemStates = getAdditionalList();

                    return new FilterModel(version, genreStates, countryStates, filterYearItemStates, filterAdditionalItemStates);
                });
    }

    /**
     * Creates one item per Additional constant, in declaration order. The id is the constant's
     * index, so reordering the enum changes the ids of existing items. The title is taken from the
     * constant's name field.
     */
    private static CheckableFilterItemState[] getAdditionalList() {

        final FilterType.Additional[] additionalTitles = FilterType.Additional.values();
        final CheckableFilterItemState[] filterItemStates = new CheckableFilterItemState[additionalTitles.length];
        for (int j = 0; j < additionalTitles.length; j++) {
            final FilterType.Additional currentType = additionalTitles[j];
            final CheckableFilterItemState additionalState = new CheckableFilterItemState();
            additionalState.viewType = CheckableFilterItemState.ViewType.CHECKBOX;
            additionalState.type = FilterType.ADDITIONAL;
            additionalState.title = currentType.name;
            additionalState.id = j;
            filterItemStates[j] = additionalState;
        }
        return filterItemStates;
    }

    private Genre[] filterGenresIfNeeded(Genre[] genres) {
        return genres;
    }
}
