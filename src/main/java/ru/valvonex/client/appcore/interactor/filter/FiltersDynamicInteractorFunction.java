/*
 * Turns the version data emitted upstream into either a dynamic-filter request or a filter built
 * from screen state, depending on classId. With classId 0 the owner is a FiltersDynamicInteractor
 * and the payload its Params: apply picks the plain or the collection endpoint, wraps the call
 * with the interactor's cache, and returns an Observable whose results
 * FiltersDynamicInteractorConsumer stamps. With any other classId the owner is a
 * SaveFilterModelInteractor and the payload a FilterModel: apply copies each checked item into a
 * new Filter and returns it directly. Owner and payload are cast per branch, so a mismatched pair
 * throws ClassCastException.
 */
package ru.valvonex.client.appcore.interactor.filter;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.Call;

import ru.valvonex.client.anr.AnrHandlerLambda1;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.FilterParams;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.DynamicFilter;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;

/**
 * classId, owner and payload are fixed at construction and read on every apply, so one instance
 * always takes the same branch.
 */
public final class FiltersDynamicInteractorFunction implements Function {
    public final int classId;
    public final Interactor owner;
    public final Object payload;

    public FiltersDynamicInteractorFunction(Interactor owner, Object payload, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {
        Observable withRx;
        switch (classId) {
            case 0:
                VersionData versionData = (VersionData) obj;

                FiltersDynamicInteractor filtersDynamicInteractor = (FiltersDynamicInteractor) owner;

                int collectionId = ((FiltersDynamicInteractor.Params) payload).collectionId;
                Filter filter = ((FiltersDynamicInteractor.Params) payload).filter;
                ICacheManager cache = filtersDynamicInteractor.mCache;

                // A collectionId of 0 or below requests the filters available in the whole
                // catalogue; a positive one asks for those inside that collection, e.g. 42 goes to
                // getAvailableFiltersForCollection(42, ...).
                if (collectionId <= 0) {
                    // Both branches send versionData.first through DefaultParams, and the filter
                    // through FilterParams with false as its second argument.
                    int i = versionData.first;
                    Call availableFilters = Requester.GENERAL_API.getAvailableFilters
                            (new FilterParams(filter, false), new DefaultParams(i));
                    // The request carries the interactor's cache and DynamicFilter.class, the type
                    // FiltersDynamicInteractorConsumer later casts each result to.
                    MapiRetrofitRequest mapiRetrofitRequest =
                            new MapiRetrofitRequest(availableFilters, cache, DynamicFilter.class);
                    withRx = IviHttpRequester.getWithRx(mapiRetrofitRequest);
                } else {
                    int i2 = versionData.first;
                    Call availableFiltersForCollection = Requester.GENERAL_API.getAvailableFiltersForCollection
                            (collectionId, new FilterParams(filter, false), new DefaultParams(i2));
                    MapiRetrofitRequest mapiRetrofitRequest2 =
                            new MapiRetrofitRequest(availableFiltersForCollection, cache, DynamicFilter.class);
                    withRx = IviHttpRequester.getWithRx(mapiRetrofitRequest2);
                }
                // Keeps items accepted by AnrHandlerLambda1(20), maps them with
                // AuthImplLambda7(10) and drops consecutive equal results. Only then does it
                // stamp paywall and subscription state on each one.
                return MapiRequestShapes.withCallSiteErrors(withRx)
                        .filter(new AnrHandlerLambda1(20))
                        .map(new AuthImplLambda7(10))
                        .distinctUntilChanged(Functions.identity())
                        .doOnNext(new FiltersDynamicInteractorConsumer(
                                filtersDynamicInteractor, versionData));

            // Every classId other than 0 lands here; unlike case 0, this branch returns a Filter,
            // not an Observable.
            default:
                VersionData versionData2 = (VersionData) obj;

                SaveFilterModelInteractor saveFilterModelInteractor =
                        (SaveFilterModelInteractor) owner;

                // Fields this branch does not set keep the defaults of a new Filter.
                Filter withCategories = new Filter();
                // i4 is 1 when the version data's paywall flag is set or any subscription is
                // active; it later decides whether FREE_OR_SUBSCRIPTION also allows SVOD.
                int i4 = (versionData2.second.paywall || saveFilterModelInteractor.mSubscriptionController.hasAnyActiveSubscription()) ? 1 : 0;
                FilterModel filterModel = ((FilterModel) payload);
                withCategories.category = filterModel.category;
                // A positive category sends the checked genre ids as they are. Otherwise the
                // genre_ids of every checked item are flattened into genre, e.g. checked items
                // with {3, 5} and {7} give {3, 5, 7}, and the checked item ids go to meta_genre;
                // genresFilters must be non-null for that loop.
                if (withCategories.category > 0) {
                    withCategories.genre = SaveFilterModelInteractor.getFilterCheckedIds(filterModel.genresFilters);
                } else {
                    CheckableFilterItemState[] checkableFilterItemStateArr = filterModel.genresFilters;

                    // Repeated ids are kept: two checked items sharing a genre id add it twice.
                    ArrayList arrayList = new ArrayList();
                    for (CheckableFilterItemState checkableFilterItemState : checkableFilterItemStateArr) {
                        if (checkableFilterItemState.checked) {
                            int[] iArr = checkableFilterItemState.genre_ids;
                            // Checked items without genre_ids contribute nothing.
                            if (iArr != null) {
                                for (int i5 : iArr) {
                                    arrayList.add(i5);
                                }
                            }
                        }
                    }
                    withCategories.genre = ArrayUtils.toPrimitive(arrayList);
                    withCategories.meta_genre = SaveFilterModelInteractor.getFilterCheckedIds(filterModel.genresFilters);
                }
                withCategories.country = SaveFilterModelInteractor.getFilterCheckedIds(filterModel.countriesFilters);
                // The first checked year filter selects the range at the same index
                int[][] yearRangeFilter = saveFilterModelInteractor.mYearsProvider.getYearRangeFilter();
                CheckableFilterItemState[] yearsFilters = filterModel.yearsFilters;
                Pair<Integer, Integer> yearsFilterRange = null;
                // If the second year item is the first checked one, year_from and year_to come
                // from yearRangeFilter[1][0] and yearRangeFilter[1][1]; yearRangeFilter needs a
                // row for that index.
                for (int index = 0; index < yearsFilters.length; index++) {
                    if (yearsFilters[index].checked) {
                        yearsFilterRange = new Pair<>(yearRangeFilter[index][0], yearRangeFilter[index][1]);
                        break;
                    }
                }
                // With no year item checked, both bounds are sent as 0.
                withCategories.year_from = yearsFilterRange != null ? yearsFilterRange.first : 0;
                withCategories.year_to = yearsFilterRange != null ? yearsFilterRange.second : 0;
                // additionalFilters is iterated without a null check, so it must be non-null.
                for (CheckableFilterItemState checkableFilterItemState2 : filterModel.additionalFilters) {
                    // The item id is used as an ordinal of FilterType.Additional, so an id outside
                    // its range throws. Unchecked downloadable, subtitles and original-language items
                    // still write false.
                    switch ((FilterType.Additional.values())[checkableFilterItemState2.id]) {
                        case DOWNLOADABLE:
                            withCategories.allow_download = checkableFilterItemState2.checked;
                            break;
                        case SUBTITLES:
                            withCategories.has_subtitles = checkableFilterItemState2.checked;
                            break;
                        case FREE_OR_SUBSCRIPTION:
                            // Only a checked item writes paid_types: with i4 set it becomes {AVOD,
                            // SVOD}, with i4 at 0 just {AVOD}; an unchecked item leaves the
                            // default.
                            if (checkableFilterItemState2.checked) {
                                if (0 != i4) {
                                    withCategories.paid_types = new ContentPaidType[]{ContentPaidType.AVOD, ContentPaidType.SVOD};
                                } else {
                                    withCategories.paid_types = new ContentPaidType[]{ContentPaidType.AVOD};
                                }
                            }
                            break;
                        case ORIGINAL_LANGUAGE:
                            // With a non-empty localLanguage, a checked item restricts languages
                            // to its id and an unchecked one writes nothing; with an empty one,
                            // has_localization gets the checked flag instead.
                            if (!filterModel.localLanguage.isEmpty()) {
                                if (checkableFilterItemState2.checked) {
                                    withCategories.languages = new int[]{filterModel.localLanguage.id};
                                }
                            } else {
                                withCategories.has_localization = checkableFilterItemState2.checked;
                            }
                            break;
                    }
                }
                CheckableFilterItemState findFirstChecked = null;
                // The first non-null checked sort item supplies sort; a null sortFilters array or
                // no checked item sets sort explicitly to null.
                if (filterModel.sortFilters != null) {
                    for (CheckableFilterItemState sortFilter : filterModel.sortFilters) {
                        if (sortFilter != null && sortFilter.checked) {
                            findFirstChecked = sortFilter;
                            break;
                        }
                    }
                }
                if (findFirstChecked != null) {
                    withCategories.sort = findFirstChecked.stringValue;
                } else {
                    withCategories.sort = null;
                }
                // Quality ids are also used as FilterType.Quality ordinals, so they must be in
                // range; only HAS_5_1 and UHD write a field, each copying the checked flag.
                for (CheckableFilterItemState checkableFilterItemState3 : filterModel.qualityFilters) {
                    switch ((FilterType.Quality.values())[checkableFilterItemState3.id]) {
                        case HAS_5_1:
                            withCategories.has_5_1 = checkableFilterItemState3.checked;
                            break;
                        case UHD:
                            withCategories.uhd_available = checkableFilterItemState3.checked;
                            break;
                    }
                }
                // Only the first checked rating item counts, its intValue becoming
                // ivi_rating_10_gte; with none checked, the field keeps its default.
                for (CheckableFilterItemState checkableFilterItemState4 : filterModel.ratingFilters) {
                    if (checkableFilterItemState4.checked) {
                        withCategories.ivi_rating_10_gte = checkableFilterItemState4.intValue;
                        break;
                    }
                }
                return withCategories;
        }
    }
}
