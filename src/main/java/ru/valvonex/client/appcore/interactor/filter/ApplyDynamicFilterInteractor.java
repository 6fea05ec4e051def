package ru.valvonex.client.appcore.interactor.filter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.models.filter.DynamicFilter;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.filter.item.FilterItemId;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.utils.ArrayUtils;

/**
 * Marks the filter items that the server's dynamic filter still has content for.
 */
public final class ApplyDynamicFilterInteractor {
    public final YearsProvider mYearsProvider;
    public final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public ApplyDynamicFilterInteractor(YearsProvider yearsProvider,
                                        AppBuildConfiguration appBuildConfiguration) {
        mYearsProvider = yearsProvider;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    /**
     * Enables a genre or country item when its facet has a positive count for the item's id, and
     * an additional item (whose id is its FilterType.Additional ordinal) when the dynamic filter
     * shows that kind. With canApplyContentTypes, the available categories become those with a
     * positive count.
     */
    public void applyDynamicFilter(final FilterModel filterModel, final DynamicFilter dynamicFilter, final boolean canApplyContentTypes) {
        if (filterModel.genresFilters != null) {
            for (CheckableFilterItemState item : filterModel.genresFilters) {
                item.enabled = DynamicFilter.isFilterVisible(dynamicFilter.genres, item.id);
            }
        }
        if (filterModel.countriesFilters != null) {
            for (CheckableFilterItemState item : filterModel.countriesFilters) {
                item.enabled = DynamicFilter.isFilterVisible(dynamicFilter.country, item.id);
            }
        }
        if (filterModel.additionalFilters != null) {
            final FilterType.Additional[] kinds = FilterType.Additional.values();
            for (CheckableFilterItemState item : filterModel.additionalFilters) {
                item.enabled = item.id >= 0 && item.id < kinds.length && dynamicFilter.isAdditionalVisible(kinds[item.id]);
            }
        }
        if (canApplyContentTypes && dynamicFilter.categories != null) {
            final List<Integer> categories = new ArrayList<>();
            for (FilterItemId category : dynamicFilter.categories) {
                if (category.count > 0) {
                    categories.add(category.id);
                }
            }
            filterModel.availableCategories = ArrayUtils.toPrimitive(categories);
        }
    }
}
