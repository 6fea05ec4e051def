/*
 * Adds a genre filter to the shared content filters of a category page, and checks whether a set
 * of filter items still matches the presenter's current choices. initFilterData appends items to
 * mFilterData in this order: the base items, paid type, genres, year, then countries, and then
 * calls updateFilterData. Paid type and countries are left out under the pay wall. When categories
 * are not cached yet, genre data load in the background and the genre item is appended later on
 * the main thread, after the year and countries items. That later append triggers its own
 * updateFilterData.
 */
package ru.valvonex.client.material.presenterimpl;

import android.util.Pair;
import android.util.SparseBooleanArray;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.utils.ArrayUtils;

public final class CategoryPageFilterPresenterImpl extends ContentFilterPresenterImpl {

    @Override
    public final Pair<String[], int[]> getTopSelectorData() {
        return mGenresData;
    }

    @Override
    public final int getTopSelectorIndex() {
        // Finds the position of mGenreId among the genre ids, or uses 0 when no positive genre id
        // is set; for example, ids {5, 7, 9} with mGenreId 9 give 2.
        return (mGenreId > 0) ? ArrayUtils.indexOf(mGenresData.second, mGenreId) : 0;
    }

    @Override
    public final List<FilterItem> setDefaultFilterData(final List<FilterItem> filterDataFromState) {
        super.setDefaultFilterData(filterDataFromState);
        // genre filter
        FilterItem.findAndSet(filterDataFromState, 4, 0);
        return filterDataFromState;
    }

    @Override
    public final boolean isSameFilterData(List<FilterItem> filterItems) {
        // Returns false at the first item whose value differs from the current state, and lets the
        // base class judge the rest. Genres compare the whole set of checked positions, not a
        // single index.
        for (FilterItem filter : filterItems) {
            int value = filter.mChecked;
            switch (filter.mFilterId) {
                case 3: // paid type
                    if (mCurrentPaidTypeIndex != value) return false;
                    break;
                case 6: // countries
                    if (mCurrentCountryIndex != value) return false;
                    break;
                case 4: // genres
                    SparseBooleanArray currItems = getCheckedItems();
                    SparseBooleanArray itemsTo = filter.mCheckedItems;
                    if (!ArrayUtils.isArraysEquals(currItems, itemsTo)) return false;
                    break;
                case 5: // year
                    if (mCurrentYearIndex != value) return false;
                    break;
            }
        }
        return super.isSameFilterData(filterItems);
    }

    @Override
    public final void initFilterData() {
        super.initFilterData();
        // Without group names no item here can be labelled, so only the base items are built.
        if (mFilterGroupNames == null) return;

        //платность
        if (!mVersionPayWall) {
            mFilterData.add(new FilterItem(3, mFilterGroupNames[3], mFiltersPaidTypeString, mCurrentPaidTypeIndex));
        }
        // An empty category cache means genre info is not available yet. Any earlier load is
        // disposed first, so two pending loads cannot both append a genre item. mGenresData is set
        // before the switch to the main thread, where addGenresItem reads it. Errors are ignored,
        // so a failed load leaves no genre item.
        if (ContentUtils.getCategories().isEmpty()) {
            RxUtils.disposeSubscription(mGenresDisposable);
            mGenresDisposable = mContentRepository.loadCategories(mAppVersion)
                    .map(ignored -> ContentUtils.getGenresInfo(mCategoryId))
                    .doOnNext(result -> mGenresData = result)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> addGenresItem(true), throwable -> { });
        } else {
            // The genre item is added in place here; passing false avoids a second update, since
            // updateFilterData runs at the end of this method.
            addGenresItem(false);
        }

        mFilterData.add(new FilterItem(5, mFilterGroupNames[5], mFilterYearsString, mCurrentYearIndex, false));
        if (!mVersionPayWall) {
            addCountriesItem();
        }

        updateFilterData();
    }

    /**
     * Builds the genre item. Positions in mGenresData.first line up with ids in
     * mGenresData.second, and each position whose id appears in mGenres is checked. For example,
     * ids {5, 7, 9} and mGenres {9, 7} check positions 1 and 2. A -1 met before any match for a
     * position checks position 0 and ends the scan.
     */
    private void addGenresItem(boolean updateFilterData) {
        FilterItem genresFilterItem = new FilterItem(4, mFilterGroupNames[4],
                mGenresData.first, getTopSelectorIndex(), true);
        genresFilterItem.mCheckedItems = new SparseBooleanArray();
        if (mGenres != null && mGenres.length > 0) {
            mainLoop:
            for (int i = 0, n = mGenresData.first.length; i < n; i++) {
                for (int j : mGenres) {
                    if (j == mGenresData.second[i]) {
                        genresFilterItem.setChecked(i);
                        continue mainLoop;
                    }
                    // -1 means all genres: select the first item and stop
                    if (j == -1) {
                        genresFilterItem.setChecked(0);
                        break mainLoop;
                    }
                }
            }
        } else {
            // With no chosen genres, the first position is checked.
            genresFilterItem.setChecked(0);
        }
        mFilterData.add(genresFilterItem);
        // The listener runs only after the item is in mFilterData, so it sees the genre item.
        if (mLoadGenresListener != null) {
            mLoadGenresListener.onLoadGenres();
        }
        // Only the background-load path passes true, because by then initFilterData has already
        // run its own update.
        if (updateFilterData) updateFilterData();
    }
}
