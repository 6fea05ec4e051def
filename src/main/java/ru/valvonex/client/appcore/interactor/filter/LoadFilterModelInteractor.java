/*
 * Turns a saved Filter into the checked state of a FilterModel's items for the filter screen.
 * doBusinessLogic subscribes to the runner's version stream. For each version it zips the
 * repository's FilterModel for the filter's category with the language stream from
 * LocalLanguageInteractor.fromVersion, deduplicated here with distinctUntilChanged. For each
 * zipped pair it rewrites the checked flags of the genre, country, year, additional, sort, quality
 * and rating items in place, stores the language on the model and emits that same model.
 * SaveFilterModelInteractor does the reverse mapping, so a change to how one item type maps should
 * be made in both.
 */
package ru.valvonex.client.appcore.interactor.filter;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.appcore.repository.FiltersRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.FilterLanguage;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.utils.ArrayUtils;

/**
 * Заполняет FilterModel, установкой значений из фильтра
 */
public class LoadFilterModelInteractor implements Interactor<FilterModel, Filter> {

    /**
     * Source of version info; every emission starts a new zip of model and language, and its
     * paywall flag feeds the subscription check below.
     */
    public final VersionInfoProvider.Runner mRunner;
    public final FiltersRepository mFiltersRepository;
    /**
     * Its year ranges are matched by index with the model's YEARS items.
     */
    public final YearsProvider mYearsProvider;
    public final SubscriptionController mSubscriptionController;
    public final LocalLanguageInteractor mLocalLanguageInteractor;

    @Inject
    public LoadFilterModelInteractor(VersionInfoProvider.Runner runner,
                                     YearsProvider yearsProvider,
                                     SubscriptionController subscriptionController,
                                     FiltersRepository filtersRepository,
                                     LocalLanguageInteractor localLanguageInteractor) {
        mRunner = runner;
        mYearsProvider = yearsProvider;
        mSubscriptionController = subscriptionController;
        mFiltersRepository = filtersRepository;
        mLocalLanguageInteractor = localLanguageInteractor;
    }

    @Override
    public Observable<FilterModel> doBusinessLogic(Filter filter) {
        // flatMap keeps the inner zips from earlier versions subscribed when a new version
        // arrives.
        return mRunner.fromVersion()
                .flatMap(data -> {
                    final Observable<FilterModel> fromVersion = mFiltersRepository.getFilterModelObservable(filter.category, true);
                    final Observable<FilterLanguage> message = mLocalLanguageInteractor.fromVersion();
                    // zip pairs the n-th model with the n-th distinct language, emits nothing
                    // until both sources have emitted, and completes when either source completes.
                    return Observable.zip(fromVersion,
                            message.distinctUntilChanged(),
                            (filterModel, filterLanguage) -> {

                                // SVOD content counts toward the free-or-subscription item when
                                // the version has a paywall or any subscription is active.
                                final boolean hasSvod = data.second.paywall || mSubscriptionController.hasAnyActiveSubscription();
                                //выбираем галочками сохраненные страны, категорию, язык, оригинальный язык, качество, рейтинг
                                final CheckableFilterItemState[] genresList = filterModel.getFilters(FilterType.GENRES);
                                for (CheckableFilterItemState genre : genresList) {
                                    // Genre ids are matched against filter.genre for a positive
                                    // category and against filter.meta_genre otherwise, the same
                                    // split SaveFilterModelInteractor uses when writing.
                                    genre.checked = filterModel.category > 0
                                            ? ArrayUtils.containsValue(genre.id, filter.genre)
                                            : ArrayUtils.containsValue(genre.id, filter.meta_genre);
                                }
                                final CheckableFilterItemState[] countries = filterModel.getFilters(FilterType.COUNTRIES);
                                for (CheckableFilterItemState country : countries) {
                                    country.checked = ArrayUtils.containsValue(country.id, filter.country);
                                }
                                // сохранённые годы
                                final int[][] rangeFilter = mYearsProvider.getYearRangeFilter();
                                // Stays -1 when no range matches, which leaves every YEARS item
                                // unchecked; if rangeFilter[3] equals the filter's year_from and
                                // year_to, only YEARS item 3 is checked.
                                int yearPosition = -1;
                                if (!ArrayUtils.isEmpty(rangeFilter)) {
                                    for (int i = 0; i < 12; i++) {
                                        if (rangeFilter[i][0] == filter.year_from && rangeFilter[i][1] == filter.year_to) {
                                            yearPosition = i;
                                            break;
                                        }
                                    }
                                }
                                for (int i = 0; i < filterModel.getFilters(FilterType.YEARS).length; i++) {
                                    final CheckableFilterItemState state = filterModel.getFilters(FilterType.YEARS)[i];
                                    state.checked = i == yearPosition;
                                }
                                for (CheckableFilterItemState additionalFilter : filterModel.getFilters(FilterType.ADDITIONAL)) {
                                    // The item id is used as an ordinal of FilterType.Additional,
                                    // so it must lie within values(); constants with no case keep
                                    // their previous checked value.
                                    final FilterType.Additional filter2 = FilterType.Additional.values()[additionalFilter.id];
                                    switch (filter2) {
                                        case ORIGINAL_LANGUAGE: {
                                            // With a non-empty local language the item shows
                                            // whether that language's id is in filter.languages;
                                            // otherwise it shows the has_localization flag.
                                            if (!filterLanguage.isEmpty())
                                                additionalFilter.checked = ArrayUtils.containsValue(filterLanguage.id, filter.languages);
                                            else
                                                additionalFilter.checked = filter.has_localization;
                                            break;
                                        }
                                        case DOWNLOADABLE: {
                                            additionalFilter.checked = filter.allow_download;
                                            break;
                                        }
                                        case SUBTITLES: {
                                            additionalFilter.checked = filter.has_subtitles;
                                            break;
                                        }
                                        case FREE_OR_SUBSCRIPTION: {
                                            // A null paid_types counts as empty for the SVOD test;
                                            // the item is checked when AVOD is among the types, or
                                            // when hasSvod holds and SVOD is among them.
                                            ContentPaidType[] paidTypes = filter.paid_types != null ? filter.paid_types : new ContentPaidType[0];
                                            additionalFilter.checked = ContentPaidType.hasAvod(filter.paid_types) || (hasSvod && ContentPaidType.hasSvod(paidTypes));
                                            break;
                                        }
                                    }
                                }
                                for (CheckableFilterItemState sort : filterModel.getFilters(FilterType.SORT)) {
                                    // stringValue must be non-null because equals is called on it;
                                    // a null filter.sort leaves every sort item unchecked.
                                    sort.checked = sort.stringValue.equals(filter.sort);
                                }
                                // Stored so SaveFilterModelInteractor can choose between writing
                                // languages and has_localization.
                                filterModel.localLanguage = filterLanguage;
                                for (CheckableFilterItemState quality : filterModel.getFilters(FilterType.QUALITIES)) {
                                    // Quality ids are ordinals of FilterType.Quality; only UHD and
                                    // HAS_5_1 are mapped, and other constants keep their checked
                                    // value.
                                    FilterType.Quality f = FilterType.Quality.values()[quality.id];
                                    switch (f) {
                                        case UHD: {
                                            quality.checked = filter.uhd_available;
                                            break;
                                        }
                                        case HAS_5_1: {
                                            quality.checked = filter.has_5_1;
                                            break;
                                        }
                                    }
                                }
                                for (CheckableFilterItemState rating : filterModel.getFilters(FilterType.RATING)) {
                                    // A rating item is checked only on an exact match with the
                                    // stored threshold.
                                    rating.checked = (filter.ivi_rating_10_gte == rating.intValue);
                                }
                                // The repository's model object is emitted after in-place
                                // mutation, not a copy.
                                return filterModel;
                            });
                });
    }
}
