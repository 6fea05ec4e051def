/*
 * Adds catalog-specific filters on top of `ContentFilterPresenterImpl`. `setCatalogInfo` derives
 * the starting genre index, the checked genre ids and the paid type from the catalog type.
 * `initFilterData` builds the `FilterItem` list: category always, paid type, year and country only
 * for downloads, and genres last. If no categories are cached yet, the genres item is added after
 * an asynchronous category load. `isSameFilterData` compares a filter list with this state, and
 * `prepareCatalogInfo` writes the chosen paid types into `mCatalogInfo`.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.Context;
import android.util.Pair;
import android.util.SparseBooleanArray;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.model.groot.GrootInfoProvider;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.utils.ArrayUtils;

public final class CatalogFilterPresenterImpl extends ContentFilterPresenterImpl {

    /**
     * Index into `mGenresData.second` of the catalog's first genre, or 0.
     */
    private int mCurrentGenreIndex;

    /**
     * Checked genre ids, keyed by id.
     */
    private SparseBooleanArray mCheckedItems = new SparseBooleanArray();

    /**
     * Category ids in the same order as the titles in `R.array.categories`. Index 0 holds -1.
     */
    private static final int[] CATEGORY_ID_KEYS = new int[]{-1, 14, 15, 17};

    @Override
    public void setCatalogInfo(Context context, CatalogInfo catalogInfo, boolean isShowSerialCategory, int mAppVersion) {
        super.setCatalogInfo(context, catalogInfo, isShowSerialCategory, mAppVersion);
        if (catalogInfo.genres == null || catalogInfo.genres.length <= 0) {
            mCurrentGenreIndex = 0;
        } else {
            // `Math.max` turns a negative index into 0. Only the first requested genre picks the
            // index, while all genres are marked checked below.
            mCurrentGenreIndex = Math.max(ArrayUtils.indexOf(mGenresData.second, catalogInfo.genres[0]), 0);
            mGenres = catalogInfo.genres;
        }

        if (catalogInfo.genres != null) {
            for (int genreId : catalogInfo.genres) {
                mCheckedItems.append(genreId, true);
            }
        }

        // `SUBSCRIPTION` maps to 0, `BLOCKBUSTERS` to 1, and every other type to -1.
        int paidType = -1;
        if (mCatalogType == CatalogType.SUBSCRIPTION) {
            paidType = 0;
        } else if (mCatalogType == CatalogType.BLOCKBUSTERS) {
            paidType = 1;
        }
        setPaidTypeIndex(paidType);
    }

    @Override
    protected void initData(Context context, boolean isShowSerialCategory, int mAppVersion) {
        super.initData(context, isShowSerialCategory, mAppVersion);

        final String[] categoriesTitles;
        categoriesTitles = context.getResources().getStringArray(R.array.categories);
        // Title i is paired with id i, so the string array must match `CATEGORY_ID_KEYS` in order.
        mCategoriesData = new Pair<>(categoriesTitles, CATEGORY_ID_KEYS);
    }

    @Override
    public int getTopSelectorIndex() {
        // Category ids of 0 or less select index 0. For example, `mCategoryId` 15 gives index 2.
        return mCategoryId > 0 ? ArrayUtils.indexOf(mCategoriesData.second, mCategoryId) : 0;
    }

    @Override
    public SparseBooleanArray getCheckedItems() {
        return mCheckedItems;
    }

    @Override
    public void setCheckedItems(SparseBooleanArray checkedItems) {
        mCheckedItems = checkedItems;
    }

    @Override
    public Pair<String[], int[]> getTopSelectorData() {
        return mCategoriesData;
    }

    @Override
    public List<FilterItem> setDefaultFilterData(List<FilterItem> result) {
        super.setDefaultFilterData(result);

        // After the base defaults, the category and genre filters are reset to their first entry.
        FilterItem.findAndSet(result, 2, 0);
        FilterItem.findAndSet(result, 4, 0);

        return result;
    }

    @Override
    public void prepareCatalogInfo(List<FilterItem> filterData, int appVersion, VersionInfo versionInfo, GrootInfoProvider infoProvider) {
        super.prepareCatalogInfo(filterData, appVersion, versionInfo, infoProvider);

        CatalogInfo catalogInfo = mCatalogInfo;

        // An index of -1 or one past the table leaves `paidTypes` as `super` set it.
        if (mPaidTypeIndex >= 0 && mPaidTypeIndex < Constants.COLLECTIONS_PAID_TYPES.length) {
            catalogInfo.paidTypes = Constants.COLLECTIONS_PAID_TYPES[mPaidTypeIndex];
        }
    }

    @Override
    public boolean isDefaultFilterData(List<FilterItem> filterData) {
        // Subscription and blockbuster catalogs never count as default filters.
        return mCatalogType != CatalogType.BLOCKBUSTERS &&
                mCatalogType != CatalogType.SUBSCRIPTION &&
                super.isDefaultFilterData(filterData);
    }

    @Override
    public boolean isSameFilterData(List<FilterItem> filterData) {
        // Each item is checked against the state for its filter id, and the first mismatch returns
        // false. Ids outside 2–6 leave `isChanged` false, since any earlier true has already
        // returned.
        boolean isChanged = false;
        for (FilterItem item : filterData) {
            final int dataItemChecked = item.mChecked;
            switch (item.mFilterId) {
                case 2:
                    isChanged = getTopSelectorIndex() != dataItemChecked;
                    break;
                case 3:
                    isChanged = mCurrentPaidTypeIndex != dataItemChecked;
                    break;
                case 4:
                    isChanged = !ArrayUtils.isArraysEquals(mCheckedItems, item.mCheckedItems);
                    break;
                case 5:
                    isChanged = mCurrentYearIndex != dataItemChecked;
                    break;
                case 6:
                    isChanged = mCurrentCountryIndex != dataItemChecked;
                    break;
            }
            if (isChanged) {
                return false;
            }
        }
        return super.isSameFilterData(filterData);
    }

    @Override
    public void initFilterData() {
        super.initFilterData();

        // Without group names no items are added here.
        if (mFilterGroupNames == null) {
            return;
        }

        final boolean isSearchDownloads = mCatalogType == CatalogType.DOWNLOADS;
        // The paid-type item appears only for downloads catalogs without a version paywall. Year
        // and country items appear for every downloads catalog.
        if (isSearchDownloads && !mVersionPayWall) {
            mFilterData.add(new FilterItem(3,
                    mFilterGroupNames[3], mFiltersPaidTypeString, mCurrentPaidTypeIndex));
        }

        mFilterData.add(new FilterItem(2,
                mFilterGroupNames[2], mCategoriesData.first, getTopSelectorIndex()));

        if (isSearchDownloads) {
            mFilterData.add(new FilterItem(5,
                    mFilterGroupNames[5], mFilterYearsString, mCurrentYearIndex));
            addCountriesItem();
        }

        if (ContentUtils.getCategories().isEmpty()) {
            RxUtils.disposeSubscription(mGenresDisposable);
            // `mGenresData` is assigned before switching to the main thread. There the genres item
            // is added and the list refreshed again, because `updateFilterData` below runs before
            // this item exists.
            mGenresDisposable = mContentRepository.loadCategories(mAppVersion)
                    .map(x -> ContentUtils.getGenresInfo(mCategoryId))
                    .doOnNext(genreData -> mGenresData = genreData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> addGenresItem(true), Throwable::printStackTrace);
        } else {
            addGenresItem(false);
        }

        updateFilterData();
    }

    /**
     * Appends the genres item with the current genre index. It refreshes the list only when called
     * after the asynchronous load, and notifies `mLoadGenresListener` each time.
     */
    private void addGenresItem(boolean needToUpdateList){
        mFilterData.add(new FilterItem(4,
                mFilterGroupNames[4], mGenresData.first, mCurrentGenreIndex, true));
        if (needToUpdateList) {
            updateFilterData();
        }

        if (mLoadGenresListener != null) mLoadGenresListener.onLoadGenres();
    }
}
