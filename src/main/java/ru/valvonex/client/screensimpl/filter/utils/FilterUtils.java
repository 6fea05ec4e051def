/*
 * Static helpers for the filter screen: they convert between CatalogInfo and Filter, read checked
 * ids and the chosen year range out of CheckableFilterItemState arrays, and push an item state
 * into a checkbox or radio button. Both bind methods follow one sequence: title, enabled flag,
 * then the checked state through setChecked with the listener held back, and last alpha and
 * clickability through setLoadingCheckable. Because setLoadingCheckable runs last, its
 * clickability setting wins over whatever setEnabled implied.
 */
package ru.valvonex.client.screensimpl.filter.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.screenfilters.R;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitCheckableView;
import ru.valvonex.uikit.UiKitRadioButton;
import ru.valvonex.utils.ArrayUtils;

public class FilterUtils extends BaseFilterUtils {
    /**
     * Null in gives null out; otherwise a Filter is built from the catalog info.
     */
    public static Filter createFilterFromCatalogInfo(CatalogInfo catalogInfo) {
        if (catalogInfo != null) {
            return new Filter(catalogInfo);
        } else {
            return null;
        }
    }

    /**
     * Writes into the object returned by Copier.cloneObject rather than into the catalogInfo
     * argument; with a null filter that clone comes back with no fields overwritten. Field names
     * differ between the two types, e.g. genre goes to genres, country to countries, and year_from
     * and year_to go to startYear and endYear.
     */
    public static CatalogInfo copyFromFilter(CatalogInfo catalogInfo, Filter filter) {
        CatalogInfo result = Copier.cloneObject(catalogInfo, CatalogInfo.class);
        if (filter != null) {
            result.category = filter.category;
            result.genres = filter.genre;
            result.meta_genres = filter.meta_genre;
            result.countries = filter.country;
            result.startYear = filter.year_from;
            result.endYear = filter.year_to;
            result.allowSubtitles = filter.has_subtitles;
            result.allowDownload = filter.allow_download;
            result.allowLocalization = filter.has_localization;
            result.paidTypes = filter.paid_types;
            result.languages = filter.languages;
            result.sort = filter.sort;
            result.has_5_1 = filter.has_5_1;
            result.uhd_available = filter.uhd_available;
            result.ivi_rating_10_gte = filter.ivi_rating_10_gte;
        }
        return result;
    }

    /**
     * Ids come out in array order, one per checked item; with nothing checked the list handed to
     * toPrimitive is empty.
     */
    public static int[] getFilterCheckedIds(CheckableFilterItemState[] items) {
        List<Integer> result = new ArrayList<>();
        for (CheckableFilterItemState item : items) {
            if (item.checked) {
                result.add(item.id);
            }
        }
        return ArrayUtils.toPrimitive(result);
    }

    /**
     * Index i of yearsFilters and row i of the provider's range table must describe the same
     * range, and the table needs at least one row for the fallback. The first checked item wins,
     * e.g. if items 1 and 2 are both checked, ranges[1] is returned.
     */
    public static Pair<Integer, Integer> getYears(YearsProvider provider, FilterModel state) {
        final int[][] ranges = provider.getYearRangeFilter();
        CheckableFilterItemState[] yearsItems = state.yearsFilters;
        for (int i = 0; i < yearsItems.length; i++) {
            CheckableFilterItemState checkItem = yearsItems[i];
            if (checkItem.checked) {
                // Выбран фильтр по годам. Возвращаем его диапазон.
                return new Pair<>(ranges[i][0], ranges[i][1]);
            }
        }

        //  По умолчанию возвращаем самый первый фиьтр по годам.
        return new Pair<>(ranges[0][0], ranges[0][1]);
    }

    public static void bindCheckbox(UiKitCheckBox view, CheckableFilterItemState item, UiKitCheckableView.OnCheckedChangeListener listener) {
        view.setTitle(item.title);
        view.setEnabled(item.enabled);
        setChecked(view, item.checked, listener);
        setLoadingCheckable(view, item.enabled, item.loading);
    }

    public static void bindRadioButton(UiKitRadioButton view, CheckableFilterItemState item, UiKitCheckableView.OnCheckedChangeListener listener) {
        view.setTitle(item.title);
        view.setEnabled(item.enabled);
        setChecked(view, item.checked, listener);
        setLoadingCheckable(view, item.enabled, item.loading);
    }

    /**
     * Picks an alpha from one of three resources and sets clickability. Only an enabled item that
     * is not loading stays clickable, and it uses imi; enabled-and-loading and disabled-and-idle
     * both use akbu, and disabled-and-loading uses bana. Each value is read with reference
     * resolution and then through getFloat, so each resource has to hold a float.
     */
    public static void setLoadingCheckable(View view, boolean isEnabled, boolean isLoading) {
        final Resources res = view.getResources();
        final TypedValue value = new TypedValue();
        if (isEnabled) {
            if (!isLoading) {
                res.getValue(R.integer.imi, value, true);
                view.setClickable(true);
            } else {
                res.getValue(R.integer.akbu, value, true);
                view.setClickable(false);
            }
        } else {
            if (isLoading) {
                res.getValue(R.integer.bana, value, true);
                view.setClickable(false);
            } else {
                res.getValue(R.integer.akbu, value, true);
                view.setClickable(false);
            }
        }
        view.setAlpha(value.getFloat());
    }

    /**
     * A null view is ignored. The listener is removed before setChecked and put back afterwards,
     * so a checked change made while binding state is not reported back as a user action.
     */
    public static void setChecked(UiKitCheckableView view, boolean checked, UiKitCheckableView.OnCheckedChangeListener listener) {
        if (view != null) {
            view.setOnCheckChangeListener(null);
            view.setChecked(checked, false);
            view.setOnCheckChangeListener(listener);
        }
    }
}
