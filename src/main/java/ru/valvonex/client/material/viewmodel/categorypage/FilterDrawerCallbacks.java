/*
 * Events raised by FilterController: app bar taps and applies, drawer submit, reset, apply and
 * cancel, and item clicks. The controller checks for null before calling any of them.
 */
package ru.valvonex.client.material.viewmodel.categorypage;

import java.util.List;

import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.models.content.CatalogType;

public interface FilterDrawerCallbacks {
    void onFilterAppBarTap();

    void onFilterAppBarApply(final int categoryId, CatalogType type);

    void onFilterAppBarApply(int[] genreIds);

    void onFilterAppBarCancel();

    void onFilterSubmit();

    void onFilterCancel(final List<FilterItem> items);

    void onFilterReset();

    void onFilterApply(final List<FilterItem> items);

    void onFilterItemClicked(final FilterItem parentFilterItem);
}
