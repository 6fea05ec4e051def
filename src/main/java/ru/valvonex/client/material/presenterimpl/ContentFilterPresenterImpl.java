/*
 * Holds the state behind a catalog filter screen and converts between a CatalogInfo query and the
 * list of FilterItem rows the screen shows. A setCatalogInfo call stores the category, type and
 * current selections and runs initData, which loads string resources and the genre, country and
 * localization tables. initFilterData then builds the rows, fetching localizations through the
 * ContentRepository when none are cached, and passes them to the adapter listener sorted by filter
 * id. On apply, prepareCatalogInfo reads the chosen row positions back into a new CatalogInfo, and
 * onFilterApply and the onFilterAppBarApply variants report the choices through
 * GrootHelper.trackGroot. onDestroy disposes the pending load subscriptions.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.LoadGenresListener;
import ru.valvonex.client.material.listeners.UpdateFilterAdapterListener;
import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.client.material.viewmodel.categorypage.repository.ContentRepository;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.groot.GrootInfoProvider;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Language;
import ru.valvonex.models.content.PaidClass;
import ru.valvonex.models.groot.filter.GrootFilterAppBarTap;
import ru.valvonex.models.groot.filter.GrootFilterBilling;
import ru.valvonex.models.groot.filter.GrootFilterCategory;
import ru.valvonex.models.groot.filter.GrootFilterCountry;
import ru.valvonex.models.groot.filter.GrootFilterDownload;
import ru.valvonex.models.groot.filter.GrootFilterGenres;
import ru.valvonex.models.groot.filter.GrootFilterLocalizationID;
import ru.valvonex.models.groot.filter.GrootFilterSorting;
import ru.valvonex.models.groot.filter.GrootFilterSubtitles;
import ru.valvonex.models.groot.filter.GrootFilterYear;
import ru.valvonex.utils.ArrayUtils;

public abstract class ContentFilterPresenterImpl implements ContentFilterPresenter {
    /**
     * Maps category ids to the category label sent with GrootFilterCategory;
     * sendGrootFilterCategory falls back to "all" for ids not listed, e.g. 15 gives "series" and
     * 16 gives "all".
     */
    private static final SparseArray<String> GROOT_FILTER_CATEGORY_DICT = new SparseArray<String>() {
        {
            put(14, "movies");
            put(15, "series");
            put(17, "animation");
        }
    };
    /**
     * Row positions of the paid-type filter; they index FILTER_PAID_TYPE and
     * mFiltersPaidTypeString and pick the billing label in prepareCatalogInfo (0 "all", 1 "svod",
     * 2 "paid", 3 "free").
     */
    private static final int FILTER_ALL = 0;
    private static final int FILTER_SUBSCRIPTION = 1;
    private static final int FILTER_BLOCKBUSTERS = 2;
    private static final int FILTER_NONPAID = 3;

    // {startYear, endYear} pairs in the order of the year filter items
    private static final int[][] FILTER_YEARS = new int[][]{
            {0, 0},
            {2017, 0},
            {2016, 2017},
            {2015, 2016},
            {2014, 2015},
            {2013, 2014},
            {2010, 2015},
            {2000, 2010},
            {1990, 2000},
            {1980, 1990},
            {0, 1980},
    };

    private static final String[] SORT_TYPE_KEYS_DEFAULT = new String[]{"pop", "new", "imdb", "kp", "boxoffice"};
    private static final String[] SORT_TYPE_KEYS_WITH_RELEVANCE = new String[]{"relevance", "pop", "new", "imdb", "kp", "boxoffice"};
    /**
     * Chosen once at class load from the A/B flag, so the key array is fixed for the process,
     * while initData picks the title array from the same flag on each call. A sort position from
     * the spinner indexes this array directly, so keys and titles must list the same options in
     * the same order.
     */
    private static final String[] SORT_TYPE_KEYS = AbTestsManager.getInstance().isAddRelevanceSort() ? SORT_TYPE_KEYS_WITH_RELEVANCE : SORT_TYPE_KEYS_DEFAULT;

    /**
     * Indexed by the FILTER_* constants; setCatalogInfo finds a catalog's paid types here by
     * sub-array match to recover the selected row, and prepareCatalogInfo turns the selected row
     * back into paid types.
     */
    private static final ContentPaidType[][] FILTER_PAID_TYPE;
    static {
        FILTER_PAID_TYPE = new ContentPaidType[4][];
        FILTER_PAID_TYPE[FILTER_ALL] = PaidClass.ALL.ContentPaidTypes;
        FILTER_PAID_TYPE[FILTER_SUBSCRIPTION] = PaidClass.SUBSCRIPTION.ContentPaidTypes;
        FILTER_PAID_TYPE[FILTER_BLOCKBUSTERS] = PaidClass.BLOCKBUSTERS.ContentPaidTypes;
        FILTER_PAID_TYPE[FILTER_NONPAID] = PaidClass.NONPAID.ContentPaidTypes;
    }

    protected ContentRepository mContentRepository;

    /**
     * Passed to the repository loads; it is set only through setAppVersion, not by the appVersion
     * argument of setCatalogInfo.
     */
    protected int mAppVersion;
    protected int mCategoryId = 0;
    protected int mGenreId = 0;
    protected boolean mVersionPayWall;

    /**
     * Genre ids the catalog was opened with; -1 entries count as no genre filter in setCatalogInfo
     * and isDefaultFilterData.
     */
    protected int[] mGenres;
    protected List<FilterItem> mFilterData = new ArrayList<>();
    protected String[] mFilterYearsString;
    protected String[] mFiltersPaidTypeString;
    protected CharSequence[] mFilterGroupNames;
    /**
     * Display names in first and ids in second, aligned by position; mCountriesData, mGenresData
     * and mCategoriesData use the same layout, so a row position chosen in the UI maps to an id
     * through second[position].
     */
    Pair<String[], int[]> mLocalizationData;
    Pair<String[], int[]> mCountriesData;

    protected int mPaidTypeIndex = -1;
    /**
     * Position of the catalog's sort key in SORT_TYPE_KEYS; it becomes the initial checked
     * position of mSortFilterItem and is compared with it in isSameFilterData.
     */
    private int mCurrentSortTypeIndex;
    protected int mCurrentYearIndex;
    protected int mCurrentPaidTypeIndex;
    protected int mCurrentCountryIndex;

    private int mCurrentLocalizationIndex;

    private CharSequence[] mSortTypeTitles;
    private FilterItem mSortFilterItem;

    protected CatalogType mCatalogType;
    protected Pair<String[], int[]> mGenresData;

    protected Pair<String[], int[]> mCategoriesData;

    /**
     * Positions in mGenresData that are selected; both setCatalogInfo variants rebuild it, and
     * prepareCatalogInfo or setCheckedItems can replace it with an array from the UI, so it may be
     * shared with a FilterItem.
     */
    private SparseBooleanArray mCheckedItems = new SparseBooleanArray();

    protected CatalogInfo mCatalogInfo;

    protected LoadGenresListener mLoadGenresListener;
    private UpdateFilterAdapterListener mUpdateFilterAdapterListener;
    protected Disposable mGenresDisposable;
    private Disposable mCountriesDisposable;
    private Disposable mLocalizationDisposable;

    /**
     * Starts filter state from separate ids. mCheckedItems is cleared and initData reloads
     * mGenresData for the new category before genre ids are matched. Each position whose id
     * appears in genres is marked; when genres is null, empty or starts with -1, only position 0
     * is marked. Example: genres {7, 3} against ids {10, 3, 5, 7} marks positions 1 and 3.
     */
    @Override
    public final void setCatalogInfo(Context ctx, int categoryId,
            int genreId, int[] genres, CatalogType type, int appVersion) {
        mCategoryId = categoryId;
        mGenreId = genreId;
        mCatalogType = type;
        mGenres = genres;
        mCheckedItems.clear();
        initData(ctx, false, appVersion);

        if (mGenres != null && mGenres.length > 0 && mGenres[0] != -1) {
            for (int i = 0; i < mGenresData.first.length; i++) {
                for (int genre : mGenres) {
                    if (genre == mGenresData.second[i]) {
                        mCheckedItems.append(i, true);
                        break;
                    }
                }
            }
        } else {
            mCheckedItems.append(0, true);
        }
    }

    /**
     * Restores the filter selections from a saved CatalogInfo. Sort, year and paid-type positions
     * are found before initData so that mSortFilterItem is created with the restored sort; country
     * and localization positions are looked up afterwards because initData loads those tables. A
     * paid-type set matching no row falls back to row 0.
     */
    @Override
    public void setCatalogInfo(Context ctx, CatalogInfo catalogInfo, boolean deleteSerials, int appVersion) {
        mCatalogInfo = catalogInfo;
        mCategoryId = mCatalogInfo.category;
        mCatalogType = catalogInfo.catalogType;
        mCurrentSortTypeIndex = ArrayUtils.indexOf(SORT_TYPE_KEYS, catalogInfo.sort);
        mCurrentYearIndex = getCurrentYearIndex(catalogInfo);
        mCurrentPaidTypeIndex = ArrayUtils.indexOfSubArray(FILTER_PAID_TYPE, catalogInfo.paidTypes);
        if (mCurrentPaidTypeIndex < 0) mCurrentPaidTypeIndex = 0;
        mCheckedItems.clear();
        initData(ctx, deleteSerials, appVersion);
        // With saved genres, the first one becomes mGenreId and matching positions are marked as
        // in the other overload; without genres only position 0 is marked and mGenres keeps its
        // previous value.
        if (mCatalogInfo.genres != null && mCatalogInfo.genres.length > 0) {
            mGenreId = mCatalogInfo.genres[0];
            mGenres = mCatalogInfo.genres;
            for (int i = 0; i < mGenresData.first.length; i++) {
                for (int genre : mGenres) {
                    if (genre == mGenresData.second[i]) {
                        mCheckedItems.append(i, true);
                        break;
                    }
                }
            }
        } else {
            mCheckedItems.append(0, true);
        }
        mCurrentCountryIndex = ArrayUtils.indexOf(mCountriesData.second, catalogInfo.countryId);
        mCurrentLocalizationIndex = ArrayUtils.indexOf(mLocalizationData.second, catalogInfo.localizationID);
    }

    /**
     * Finds the FILTER_YEARS row whose pair equals the catalog's years, e.g. startYear 2016 and
     * endYear 2017 give row 2, and 0/0 gives row 0.
     */
    private static int getCurrentYearIndex(CatalogInfo catalogInfo) {
        return ArrayUtils.indexOfSubArray(FILTER_YEARS, new int[]{catalogInfo.startYear, catalogInfo.endYear});
    }

    @Override
    public final void setPaidTypeIndex(int index) {
        mPaidTypeIndex = index;
    }

    /**
     * A negative sort position selects the first spinner entry; e.g. -1 returns 0 and 3 returns 3.
     */
    @Override
    public final int getSpinnerSelectedIndex() {
        return (mCurrentSortTypeIndex > 0) ? mCurrentSortTypeIndex : 0;
    }

    @Override
    public final int getCategoryId() {
        return mCategoryId;
    }

    @Override
    public final int getGenreId() {
        return mGenreId;
    }

    @Override
    public final FilterItem getSortFilterItem() {
        return mSortFilterItem;
    }

    /**
     * Builds a fresh CatalogInfo from the rows the user left checked, finding each row by filter
     * id: 0 download, 1 subtitles, 2 category, 3 paid type, 5 year, 6 country, 7 localization,
     * plus the separate sort item. Each row's checked position indexes the matching table.
     * initData must have run first, since this reads mSortFilterItem and the genre, country and
     * localization tables.
     */
    @Override
    public void prepareCatalogInfo(List<FilterItem> filterData, int appVersion,
            VersionInfo versionInfo, GrootInfoProvider grootInfoProvider) {
        mCatalogInfo = new CatalogInfo();
        // Download catalogs always request downloadable content, because initFilterData leaves out
        // the download row for them.
        boolean isAllowDownload = (mCatalogType == CatalogType.DOWNLOADS);
        if (!isAllowDownload) {
            isAllowDownload = FilterItem.findAndGet(filterData, 0, false) != 0;
        }
        boolean isAllowSubtitles = FilterItem.findAndGet(filterData, 1, false) != 0;
        final int selectedCategoryIndex = FilterItem.findAndGet(filterData, 2, false);
        final int genreIndex = FilterItem.getIndexId(filterData);
        final int yearIndex = FilterItem.findAndGet(filterData, 5, false);
        final int countryIndex = FilterItem.findAndGet(filterData, 6, false);
        final int paidTypeIndex = FilterItem.findAndGet(filterData, 3, true);
        final int sortType = mSortFilterItem.mChecked;
        final int localizationIndex = FilterItem.findAndGet(filterData, 7, false);
        mCatalogInfo.catalogType = mCatalogType;
        // The category row position maps to an id through mCategoriesData; when that table is null
        // the current mCategoryId is kept.
        mCatalogInfo.category = (mCategoriesData == null) ? mCategoryId : mCategoriesData.second[selectedCategoryIndex];

        SparseBooleanArray checkedItems = filterData.get(genreIndex).mCheckedItems;
        if (checkedItems.size() == 0 && mGenres != null && mGenres.length > 0) {
            for (int i = 0; i < mGenres.length; i++) {
                mCheckedItems.append(i, true);
            }
        } else {
            mCheckedItems = checkedItems;
        }
        // Genre ids come from the keys of the genre row's checked-items array in key order, e.g.
        // keys 1 and 3 with ids {10, 3, 5, 7} give genres {3, 7}; an empty array gives no genres.
        mCatalogInfo.genres = new int[checkedItems.size()];
        for (int i = 0; i < checkedItems.size(); i++) {
            mCatalogInfo.genres[i] = mGenresData.second[checkedItems.keyAt(i)];
        }
        // The year row picks a pair from FILTER_YEARS, e.g. row 7 gives startYear 2000 and endYear
        // 2010.
        mCatalogInfo.startYear = FILTER_YEARS[yearIndex][0];
        mCatalogInfo.endYear = FILTER_YEARS[yearIndex][1];
        mCatalogInfo.countryId = mCountriesData.second[countryIndex];
        mCatalogInfo.allowDownload = isAllowDownload;
        mCatalogInfo.allowSubtitles = isAllowSubtitles;
        mCatalogInfo.localizationID = mLocalizationData.second[localizationIndex];
        // The sort item's checked position indexes SORT_TYPE_KEYS directly, e.g. position 1 gives
        // "new" without the relevance option and "pop" with it.
        mCatalogInfo.sort = SORT_TYPE_KEYS[sortType];
        // A negative paid-type result leaves paidTypes unset and sends no billing event; otherwise
        // the row sets the paid types and also chooses the label sent with GrootFilterBilling.
        if (paidTypeIndex >= 0) {
            mCatalogInfo.paidTypes = FILTER_PAID_TYPE[paidTypeIndex];
            switch (paidTypeIndex) {
                case FILTER_ALL:
                    GrootHelper.trackGroot(new GrootFilterBilling(appVersion, versionInfo.subsite_id, "all", grootInfoProvider.getCurrentPageGrootName()));
                    break;
                case FILTER_SUBSCRIPTION:
                    GrootHelper.trackGroot(new GrootFilterBilling(appVersion, versionInfo.subsite_id, "svod", grootInfoProvider.getCurrentPageGrootName()));
                    break;
                case FILTER_BLOCKBUSTERS:
                    GrootHelper.trackGroot(new GrootFilterBilling(appVersion, versionInfo.subsite_id, "paid", grootInfoProvider.getCurrentPageGrootName()));
                    break;
                case FILTER_NONPAID:
                    GrootHelper.trackGroot(new GrootFilterBilling(appVersion, versionInfo.subsite_id, "free", grootInfoProvider.getCurrentPageGrootName()));
                    break;
            }
        }
    }

    @Override
    public final CatalogInfo getCatalogInfo() {
        return mCatalogInfo;
    }

    @Override
    public final void setVersionPayWall(boolean defaultPayWall) {
        mVersionPayWall = defaultPayWall;
    }

    /**
     * Loads the string arrays for filter groups, years, paid types and sort titles, plus the
     * genre, country and localization tables; it must run before any method that reads them. The
     * subscription paid-type title is a format string filled with one of two strings chosen by
     * mVersionPayWall, so setVersionPayWall must be called before this for it to take effect.
     */
    protected void initData(Context ctx, boolean deleteSerials, int appVersion) {
        Resources res = ctx.getResources();
        mSortTypeTitles = res.getStringArray(AbTestsManager.getInstance().isAddRelevanceSort() ?
                    R.array.sort_types_with_relevance : R.array.sort_types);
        mFilterGroupNames = res.getStringArray(R.array.filter_groups_titles);
        mFilterYearsString = res.getStringArray(R.array.filter_years);
        mFiltersPaidTypeString = res.getStringArray(R.array.filter_paid_type);
        mFiltersPaidTypeString[FILTER_SUBSCRIPTION] = String.format(mFiltersPaidTypeString[FILTER_SUBSCRIPTION],
                res.getString(mVersionPayWall ? R.string.paywall_version : R.string.grand_version));

        // The sort item takes mCurrentSortTypeIndex as its checked position, so the sort index
        // must already be set, as the CatalogInfo overload of setCatalogInfo does.
        mSortFilterItem = new FilterItem(8, null, mSortTypeTitles, mCurrentSortTypeIndex);
        mGenresData = ContentUtils.getGenresInfo(mCategoryId);
        mCountriesData = ContentUtils.getCountriesInfo();
        mLocalizationData = ContentUtils.getLocalizationsInfo();
        initGenresForCategory(mCategoryId);
    }

    private void initGenresForCategory(int categoryId) {
        mGenresData = ContentUtils.getGenresInfo(categoryId);
    }

    /**
     * Returns a genre row for the category at the given category-row position, or for mCategoryId
     * when there is no category table, and replaces mGenresData with that category's genres. The
     * current selection is reused only when the stored CatalogInfo has the same category and
     * mCheckedItems is not empty; otherwise a new selection marks position 0. The reused array is
     * assigned by reference, so edits in the row change mCheckedItems.
     */
    @Override
    public final FilterItem getGenresForCategory(int index) {
        final int categoryId = (mCategoriesData == null) ? mCategoryId : mCategoriesData.second[index];
        initGenresForCategory(categoryId);
        FilterItem item = new FilterItem(4, mFilterGroupNames[4], mGenresData.first, mGenreId, true);

        if (mCatalogInfo != null && mCatalogInfo.category == categoryId && mCheckedItems != null && mCheckedItems.size() != 0) {
            item.mCheckedItems = mCheckedItems;
        } else {
            item.mCheckedItems = new SparseBooleanArray(1) {{
                put(0, true);
            }};
        }
        return item;
    }

    /**
     * Works the same as getGenresForCategory but takes the category id itself instead of a
     * category-row position.
     */
    @Override
    public final FilterItem getGenresForCategoryId(int categoryId) {
        initGenresForCategory(categoryId);
        FilterItem item = new FilterItem(4, mFilterGroupNames[4], mGenresData.first, mGenreId, true);

        if (mCatalogInfo != null && mCatalogInfo.category == categoryId && mCheckedItems != null && mCheckedItems.size() != 0) {
            item.mCheckedItems = mCheckedItems;
        } else {
            item.mCheckedItems = new SparseBooleanArray(1) {{
                put(0, true);
            }};
        }
        return item;
    }

    /**
     * Resets year and country to row 0, turns subtitles off, turns download on only for download
     * catalogs, and moves sort to its first entry; genre, category, paid-type and localization
     * rows are left as they are. The list is changed in place and returned.
     */
    @Override
    public List<FilterItem> setDefaultFilterData(List<FilterItem> filterData) {
        FilterItem.findAndSet(filterData, 5, 0);
        FilterItem.findAndSet(filterData, 6, 0);
        boolean isDownloadCatalog = mCatalogType == CatalogType.DOWNLOADS;
        FilterItem.findAndSet(filterData, 0, isDownloadCatalog ? 1 : 0);
        FilterItem.findAndSet(filterData, 1, 0);
        mSortFilterItem.setChecked(0);
        return filterData;
    }

    /**
     * Returns true only when no stored genre differs from -1 (a null mGenres passes), the sort
     * item is at position 0 and each row's checked position is 0; an empty row list with sort 0
     * and no genres gives true.
     */
    @Override
    public boolean isDefaultFilterData(List<FilterItem> filterData) {
        if (mGenres != null) {
            for (int g : mGenres) {
                if (g != -1) {
                    return false;
                }
            }
        }
        if (mSortFilterItem.mChecked == 0) {
            for (FilterItem filterItem : filterData) {
                if (filterItem.mChecked != 0) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Compares the UI with the stored state on sort, download, subtitles and localization only;
     * rows with other filter ids never make the result false. With no stored CatalogInfo, download
     * and subtitles count as off, so a checked download row gives false.
     */
    @Override
    public boolean isSameFilterData(List<FilterItem> filterData) {
        boolean isSame = false;
        if (mCurrentSortTypeIndex == mSortFilterItem.mChecked) {
            isSame = true;
            for (FilterItem filterItem : filterData) {
                int filterIndex = filterItem.mChecked;
                boolean isChecked = filterIndex == 1;
                switch (filterItem.mFilterId) {
                    case 0:
                        if (((mCatalogInfo != null) && mCatalogInfo.allowDownload) != isChecked) {
                            isSame = false;
                        }
                        break;
                    case 1:
                        if (((mCatalogInfo != null) && mCatalogInfo.allowSubtitles) != isChecked) {
                            isSame = false;
                        }
                        break;
                    case 7:
                        if (mCurrentLocalizationIndex != filterIndex) {
                            isSame = false;
                        }
                        break;
                }
            }
        }
        return isSame;
    }

    @Override
    public SparseBooleanArray getCheckedItems() {
        return mCheckedItems;
    }

    @Override
    public void setCheckedItems(SparseBooleanArray checkedItems) {
        mCheckedItems = checkedItems;
    }

    /**
     * Sends one tracking event per applied filter, each read from mCatalogInfo as filled by
     * prepareCatalogInfo; with no CatalogInfo nothing is sent. The year label is taken from
     * mFilterYearsString at the row found in FILTER_YEARS, so that resource array must line up
     * with FILTER_YEARS.
     */
    @Override
    public final void onFilterApply(int appVersion, VersionInfo versionInfo, GrootInfoProvider grootInfoProvider) {
        String grootPageName = grootInfoProvider.getCurrentPageGrootName();

        if (mCatalogInfo != null) {
            final int currentYearIndex = getCurrentYearIndex(mCatalogInfo);
            String chosenYear = mFilterYearsString[currentYearIndex];
            GrootHelper.trackGroot(new GrootFilterYear(appVersion, versionInfo.subsite_id, chosenYear, grootPageName));
        }

        if (mCountriesData != null && mCatalogInfo != null) {
            // A -1 position, or one past the end of the names array, skips the country event
            // instead of failing.
            final int indexOfCountry = ArrayUtils.indexOf(mCountriesData.second, mCatalogInfo.countryId);
            if (indexOfCountry != -1 && indexOfCountry < mCountriesData.first.length) {
                String country = mCountriesData.first[indexOfCountry];
                GrootHelper.trackGroot(new GrootFilterCountry(appVersion, versionInfo.subsite_id, country, grootPageName));
            }
        }

        if (mCatalogInfo != null) {
            sendGrootFilterGenres(appVersion, versionInfo, mCatalogInfo.genres, grootPageName);
        }

        if (mCatalogInfo != null) {
            final String sort = mCatalogInfo.sort;
            GrootHelper.trackGroot(new GrootFilterSorting(appVersion, versionInfo.subsite_id, sort, grootPageName));
        }

        if (mCatalogInfo != null) {
            sendGrootFilterCategory(appVersion, versionInfo, mCatalogInfo.category, grootPageName);
        }

        if (mCatalogInfo != null) {
            final boolean download = mCatalogInfo.allowDownload;
            GrootHelper.trackGroot(new GrootFilterDownload(appVersion, versionInfo.subsite_id, download, grootPageName));
        }

        if (mCatalogInfo != null) {
            final boolean subtitles = mCatalogInfo.allowSubtitles;
            GrootHelper.trackGroot(new GrootFilterSubtitles(appVersion, versionInfo.subsite_id, subtitles, grootPageName));
        }

        if (mCatalogInfo != null) {
            // An unknown localization id, or a Language with no name, is reported with the default
            // localization's name.
            final Language localization = ContentUtils.getLocalization(mCatalogInfo.localizationID);
            if (localization != null && localization.name != null) {
                GrootHelper.trackGroot(new GrootFilterLocalizationID(appVersion, versionInfo.subsite_id, localization.name, grootPageName));
            } else {
                GrootHelper.trackGroot(new GrootFilterLocalizationID(appVersion, versionInfo.subsite_id, Language.getDefaultLocalization().name, grootPageName));
            }
        }
    }

    /**
     * Reports a genre choice made from the app bar, followed by an app-bar tap event.
     */
    @Override
    public final void onFilterAppBarApply(int appVersion, VersionInfo versionInfo,
            int[] genres, GrootInfoProvider grootInfoProvider) {
        String grootPageName = grootInfoProvider.getCurrentPageGrootName();
        sendGrootFilterGenres(appVersion, versionInfo, genres, grootPageName);
        sendGrootFilterAppBarTap(appVersion, versionInfo, grootPageName);
    }

    /**
     * Reports a category choice made from the app bar, followed by an app-bar tap event.
     */
    @Override
    public final void onFilterAppBarApply(int appVersion, VersionInfo versionInfo,
            int categoryId, GrootInfoProvider grootInfoProvider) {
        String grootPageName = grootInfoProvider.getCurrentPageGrootName();
        sendGrootFilterCategory(appVersion, versionInfo, categoryId, grootPageName);
        sendGrootFilterAppBarTap(appVersion, versionInfo, grootPageName);
    }

    /**
     * Builds a comma-separated list of genre names in mGenresData order, not in the order of
     * genres; e.g. genres {7, 3} with ids {10, 3, 5, 7} and names {A, B, C, D} sends "B,D". A null
     * or empty array sends "all", and so does a -1 reached before a match for the current
     * position, which also ends the scan. With mGenresData null nothing is sent.
     */
    private void sendGrootFilterGenres(
            int appVersion, VersionInfo versionInfo, int[] genres, String grootPageName) {
        if (genres != null && genres.length > 0) {
            if (mGenresData != null) {
                StringBuilder genresStr = new StringBuilder();
                for (int i = 0, gLength = mGenresData.first.length; i < gLength; i++) {
                    boolean contains = false;
                    for (int genre : genres) {
                        if (genre == mGenresData.second[i]) {
                            contains = true;
                            break;
                        } else if (genre == -1) {
                            sendGrootFilterAllGenres(appVersion, versionInfo, grootPageName);
                            return;
                        }
                    }
                    if (contains) {
                        genresStr.append(mGenresData.first[i]).append(",");
                    }
                }
                // Drops the trailing comma; if no id matched, an empty string is sent.
                if (genresStr.length() > 0) {
                    genresStr.deleteCharAt(genresStr.length() - 1);
                }
                String chosenGenres = genresStr.toString();
                GrootHelper.trackGroot(new GrootFilterGenres(appVersion, versionInfo.subsite_id, chosenGenres, grootPageName));
            }
        } else {
            sendGrootFilterAllGenres(appVersion, versionInfo, grootPageName);
        }
    }

    private static void sendGrootFilterAllGenres(int appVersion, VersionInfo versionInfo, String grootPageName) {
        GrootHelper.trackGroot(new GrootFilterGenres(appVersion, versionInfo.subsite_id, "all", grootPageName));
    }

    private static void sendGrootFilterCategory(
            int appVersion, VersionInfo versionInfo, int categoryId, String grootPageName) {
        String category = GROOT_FILTER_CATEGORY_DICT.get(categoryId, "all");
        GrootHelper.trackGroot(new GrootFilterCategory(appVersion, versionInfo.subsite_id, category, grootPageName));
    }

    private static void sendGrootFilterAppBarTap(int appVersion, VersionInfo versionInfo, String grootPageName) {
        GrootHelper.trackGroot(new GrootFilterAppBarTap(appVersion, versionInfo.subsite_id, grootPageName));
    }

    @Override
    public final void setLoadGenresListener(LoadGenresListener listener) {
        mLoadGenresListener = listener;
    }

    @Override
    public final void setContentRepository(ContentRepository contentRepository) {
        mContentRepository = contentRepository;
    }

    /**
     * Disposes the pending genre, country and localization subscriptions.
     */
    @Override
    public final void onDestroy() {
        RxUtils.disposeSubscription(mGenresDisposable);
        RxUtils.disposeSubscription(mCountriesDisposable);
        RxUtils.disposeSubscription(mLocalizationDisposable);
    }

    /**
     * Rebuilds mFilterData only after initData has loaded the group names and does nothing
     * otherwise. The download row is left out for download catalogs, and the download and
     * subtitles rows start checked from the stored CatalogInfo.
     */
    @Override
    public void initFilterData() {
        if (mFilterGroupNames != null) {
            mFilterData.clear();
            if (mCatalogType != CatalogType.DOWNLOADS) {
                boolean isAllowDownload = (mCatalogInfo != null) && mCatalogInfo.allowDownload;
                mFilterData.add(new FilterItem(0,
                        mFilterGroupNames[0],
                        isAllowDownload ? 1 : 0));
            }
            mFilterData.add(new FilterItem(1,
                    mFilterGroupNames[1],
                    ((mCatalogInfo != null) && mCatalogInfo.allowSubtitles)
                            ? 1 : 0));

            // When no localizations are cached they are loaded through the repository first. The
            // table is stored in doOnNext before the switch to the main thread, where the row is
            // added and the adapter is updated again. If the load fails, no localization row is
            // added.
            if (ContentUtils.getLocalizations().isEmpty()) {
                RxUtils.disposeSubscription(mLocalizationDisposable);
                mLocalizationDisposable = mContentRepository.loadLocalizations(mAppVersion)
                        .map(value -> ContentUtils.getLocalizationsInfo())
                        .doOnNext(localizationsData -> mLocalizationData = localizationsData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(localizationData -> addLocalizationItem(true), throwable -> {
                            // errors are ignored
                        });
            } else {
                addLocalizationItem(false);
            }
            // On the asynchronous path this runs before the load finishes, so the adapter first
            // receives the rows without localization.
            updateFilterData();
        }
    }

    @Override
    public final void setAppVersion(int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public final void setUpdateFilterAdapterListener(UpdateFilterAdapterListener updateAdapterListener) {
        mUpdateFilterAdapterListener = updateAdapterListener;
    }

    /**
     * Sorting by filter id keeps the adapter order independent of insertion order, e.g. a
     * localization row (7) added after an async load still lands after subtitles (1). Nothing
     * happens until a listener is set, and the rows stay unsorted until then.
     */
    protected final void updateFilterData() {
        if (mUpdateFilterAdapterListener != null) {
            Collections.sort(mFilterData, (t1, t2) -> ((Integer) t1.mFilterId).compareTo(t2.mFilterId));
            mUpdateFilterAdapterListener.updateAdapter(mFilterData);
        }
    }

    /**
     * Adds the country row for subclasses, loading countries first when none are cached, in the
     * same way initFilterData handles localizations; a failed load adds no row.
     */
    protected final void addCountriesItem() {
        if (ContentUtils.getCountries().isEmpty()) {
            RxUtils.disposeSubscription(mCountriesDisposable);
            mCountriesDisposable = mContentRepository.loadCountries(mAppVersion)
                    .map(value -> ContentUtils.getCountriesInfo())
                    .doOnNext(countriesData -> mCountriesData = countriesData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> addCountriesItem(true), throwable -> {
                    // errors are ignored
                    });
        } else {
            addCountriesItem(false);
        }
    }

    /**
     * The row's checked position is mCurrentLocalizationIndex, which only the CatalogInfo overload
     * of setCatalogInfo sets. An update is requested only on the asynchronous path, because
     * initFilterData updates the adapter itself on the synchronous one.
     */
    private void addLocalizationItem(boolean needToUpdateList) {
        mFilterData.add(new FilterItem(7, mFilterGroupNames[7], mLocalizationData.first, mCurrentLocalizationIndex, false));
        if (needToUpdateList) {
            updateFilterData();
        }
    }

    /**
     * The row's checked position is mCurrentCountryIndex; the synchronous path leaves the adapter
     * update to the caller, and only the asynchronous path triggers one here.
     */
    private void addCountriesItem(boolean needToUpdateList) {
        mFilterData.add(new FilterItem(6, mFilterGroupNames[6], mCountriesData.first, mCurrentCountryIndex, false));
        if (needToUpdateList) {
            updateFilterData();
        }
    }
}
