/*
 * Builds a new Filter from the checked state of a FilterModel's items, the reverse of
 * LoadFilterModelInteractor. doBusinessLogic maps each emission of the version runner to a fresh
 * Filter, so the model is read again per version. The paywall flag and subscription state at that
 * moment decide the paid types. Genres, countries and additional flags come from checked ids or
 * flags. Years come from the index of the checked YEARS item looked up in the years provider's
 * ranges. Sort and rating come from the values carried by the checked items.
 */
package ru.valvonex.client.appcore.interactor.filter;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.utils.ArrayUtils;

/**
 * Установка значений из FilterModel в Фильтр
 */
public class SaveFilterModelInteractor implements Interactor<Filter, FilterModel> {

    public final VersionInfoProvider.Runner mRunner;
    public final SubscriptionController mSubscriptionController;
    public final YearsProvider mYearsProvider;

    @Inject
    public SaveFilterModelInteractor(VersionInfoProvider.Runner provider,
                                     SubscriptionController subscriptionController,
                                     YearsProvider yearsProvider) {
        mRunner = provider;
        mSubscriptionController = subscriptionController;
        mYearsProvider = yearsProvider;
    }

    /**
     * Collects the ids of checked items in array order; items with ids 4, 7 and 9 where 7 and 9
     * are checked give [7, 9].
     */
    public static int[] getFilterCheckedIds(CheckableFilterItemState[] items) {
        final List<Integer> ids = new ArrayList<>();
        for (CheckableFilterItemState item : items) {
            if (item.checked)
                ids.add(item.id);
        }
        return ArrayUtils.toPrimitive(ids);
    }

    @Override
    public Observable<Filter> doBusinessLogic(FilterModel model) {
        return mRunner.fromVersion()
                .map(versionInfo -> {
                    final Filter filter = new Filter();
                    filter.category = model.category;
                    filter.country = getFilterCheckedIds(model.getFilters(FilterType.COUNTRIES));

                    // A positive category writes genre, otherwise meta_genre; the other field is
                    // left as new Filter sets it.
                    if (model.category > 0) {
                        filter.genre = getFilterCheckedIds(model.getFilters(FilterType.GENRES));
                    } else {
                        filter.meta_genre = getFilterCheckedIds(model.getFilters(FilterType.GENRES));
                    }

                    // Only the first checked YEARS item counts; if none is checked, year_from and
                    // year_to keep their defaults. The index is used directly in rangeFilter, so
                    // the two must be in the same order.
                    int yearIndex = -1;
                    for (int i = 0; i < model.getFilters(FilterType.YEARS).length; i++) {
                        final CheckableFilterItemState state = model.getFilters(FilterType.YEARS)[i];
                        if (state.checked) {
                            yearIndex = i;
                            break;
                        }
                    }
                    if (yearIndex > -1) {
                        int[][] rangeFilter = mYearsProvider.getYearRangeFilter();
                        filter.year_from = rangeFilter[yearIndex][0];
                        filter.year_to = rangeFilter[yearIndex][1];
                    }
                    for (CheckableFilterItemState state : model.getFilters(FilterType.ADDITIONAL)) {
                        // The state id is an ordinal of FilterType.Additional; constants without a
                        // case leave the filter untouched.
                        final FilterType.Additional additionalFilter = FilterType.Additional.values()[state.id];
                        switch (additionalFilter) {
                            case ORIGINAL_LANGUAGE: {
                                // When the model's local language is empty, the item's checked
                                // state goes to has_localization.
                                if (!model.localLanguage.isEmpty()) {
                                    filter.languages = getFilterCheckedIds(model.getFilters(FilterType.ADDITIONAL));
                                } else
                                    filter.has_localization = state.checked;
                                break;
                            }
                            case DOWNLOADABLE: {
                                filter.allow_download = state.checked;
                                break;
                            }
                            case SUBTITLES: {
                                filter.has_subtitles = state.checked;
                                break;
                            }
                            case FREE_OR_SUBSCRIPTION:
                                // paid_types is always assigned. Unchecked gives an empty array.
                                // Checked with a paywall gives FREE and SVOD. Checked without a
                                // paywall gives SVOD only when a subscription is active, otherwise
                                // an empty array.
                                final List<ContentPaidType> types = new ArrayList<>();
                                if (state.checked) {
                                    if (versionInfo.second.paywall) {
                                        types.add(ContentPaidType.FREE);
                                        types.add(ContentPaidType.SVOD);
                                    } else if (mSubscriptionController.hasAnyActiveSubscription()) {
                                        types.add(ContentPaidType.SVOD);
                                    }
                                }
                                filter.paid_types = types.toArray(new ContentPaidType[types.size()]);
                                break;
                        }
                    }
                    // There is no break, so when several sort items are checked the last one wins;
                    // with none checked, sort keeps its default.
                    for (CheckableFilterItemState sort : model.getFilters(FilterType.SORT)) {
                        if (sort.checked)
                            filter.sort = sort.stringValue;
                    }
                    for (CheckableFilterItemState quality : model.getFilters(FilterType.QUALITIES)) {
                        // Only UHD and HAS_5_1 are written; other quality ordinals are ignored.
                        FilterType.Quality f = FilterType.Quality.values()[quality.id];
                        switch (f) {
                            case UHD: {
                                filter.uhd_available = quality.checked;
                                break;
                            }
                            case HAS_5_1: {
                                filter.has_5_1 = quality.checked;
                                break;
                            }
                        }
                    }
                    // As with sort, the last checked rating supplies the threshold; none checked
                    // leaves the default.
                    for (CheckableFilterItemState rating : model.getFilters(FilterType.RATING)) {
                        if (rating.checked) {
                            filter.ivi_rating_10_gte = rating.intValue;
                        }
                    }
                    return filter;
                });
    }
}
