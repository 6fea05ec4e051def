/*
 * Declares the presenter contract that holds filter state for a content catalog: sort and genre
 * filter items, checked items, paid-type index, app version and the resulting CatalogInfo. It is
 * Serializable and also receives filter-apply events through FilterGrootEventHandler. Setters
 * inject two listeners and a ContentRepository; getters read the selection back for spinners and
 * the top selector.
 */
package ru.valvonex.client.material.presenter;

import android.content.Context;
import android.util.Pair;
import android.util.SparseBooleanArray;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.material.listeners.LoadGenresListener;
import ru.valvonex.client.material.listeners.UpdateFilterAdapterListener;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.client.material.viewmodel.categorypage.repository.ContentRepository;
import ru.valvonex.framework.model.groot.GrootInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;

public interface ContentFilterPresenter extends Serializable, FilterGrootEventHandler {

    void setLoadGenresListener(LoadGenresListener listener);

    void setUpdateFilterAdapterListener(UpdateFilterAdapterListener listener);

    void setAppVersion(int version);

    FilterItem getSortFilterItem();

    /**
     * Two single-item lookups, this one keyed by project id and the next by category id.
     */
    FilterItem getGenresForCategory(int projectId);

    FilterItem getGenresForCategoryId(int categoryId);

    void setVersionPayWall(boolean versionPayWall);

    /**
     * Returns a list, so callers should use the returned list rather than assume the argument was
     * changed in place.
     */
    List<FilterItem> setDefaultFilterData(List<FilterItem> list);

    void setPaidTypeIndex(int paidTypeIndex);

    boolean isSameFilterData(List<FilterItem> list);

    boolean isDefaultFilterData(List<FilterItem> list);

    void onDestroy();

    /**
     * Checked state is held as a SparseBooleanArray keyed by int.
     */
    void setCheckedItems(SparseBooleanArray checkedItems);

    void setContentRepository(ContentRepository contentRepository);

    void initFilterData();

    /**
     * Two overloads: this one takes a ready CatalogInfo, the next takes its raw parts (app
     * version, paid type, genre ids, catalog type, list filter id).
     */
    void setCatalogInfo(Context context, CatalogInfo catalogInfo, boolean isVersionPay, int paidTypeIndex);

    void setCatalogInfo(Context context, int appVersion, int paidTypeIndex, int[] genreIds, CatalogType catalogType, int activeListFilterId);

    CatalogInfo getCatalogInfo();

    int getSpinnerSelectedIndex();

    int getTopSelectorIndex();

    /**
     * Takes every filter item plus the list filter id, current VersionInfo and groot info provider
     * as inputs for building the catalog info.
     */
    void prepareCatalogInfo(List<FilterItem> allFilterItems, int listFilterId, VersionInfo currentVersionInfo, GrootInfoProvider grootInfoProvider);

    SparseBooleanArray getCheckedItems();

    int getGenreId();

    int getCategoryId();

    /**
     * Returns a String array and an int array together in one Pair.
     */
    Pair<String[], int[]> getTopSelectorData();
}
