/*
 * Shows a filterable catalog feed whose state, covering filters, loaded pages and loading flags,
 * sits in one CatalogInfo. That CatalogInfo is taken from the arguments or built from argument
 * defaults in onCreate. It is sent with message 1088 for the first page and again with the next
 * page number on scroll. Filter selectors for category, genre, country, year and sort appear as
 * list rows on phones and as action-bar checkers on tablets, with listeners taken from SortHelper.
 * onFilterChanged installs a new CatalogInfo, rebuilds title, selectors and rows, and sends it
 * again; a 1089 reply refreshes the screen only when it carries the current CatalogInfo object.
 */
package ru.valvonex.client.view;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.model.CatalogInfo;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemBanner;
import ru.valvonex.client.view.widget.ListItemChooseCatalog;
import ru.valvonex.client.view.widget.ListItemEmptyView;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.Category;
import ru.valvonex.framework.model.value.Country;
import ru.valvonex.framework.model.value.Genre;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class FragmentCatalog extends MainListFragment implements Handler.Callback,
        AbsListView.OnScrollListener,
        IUpdateList, SortHelper.OnFilterChangeListener {

    /**
     * Argument keys: the ivi+ flag, the deep-link flag read by isOpenFromUrlScheme, and a
     * serialized CatalogInfo.
     */
    public static final String KEY_CATALOG_IS_IVI_PLUS = "catalog_is_ivi_plus";
    public static final String KEY_CATALOG_OPEN_FROM_URL_SCHEME = "catalog_open_from_url_scheme";
    public static final String KEY_CATALOG_INFO = "catalog_info";

    /**
     * Title lookups used by getCatalogTitleResId; an unmapped key yields 0.
     */
    private static final SparseIntArray CATEGORY_TO_RESOURCE_ID_MAP = new SparseIntArray() {{
        put(14, R.string.catalog_movie);
        put(15, R.string.catalog_serials);
        put(17, R.string.catalog_cartoons);
    }};

    private static final SparseIntArray IVI_PLUS_TYPE_TO_RESOURCE_ID_MAP = new SparseIntArray() {{
        put(2, R.string.all_catalog_ivi_plus_blockbusters);
        put(1, R.string.all_catalog_ivi_plus_subscription);
    }};

    /**
     * Maps a sort value to its title; HashMap.get(null) returns null, so a missing sort also ends
     * up as 0 in getSortTitle.
     */
    private static final Map<String, Integer> SORT_TO_RESOURCE_ID_MAP = new HashMap<String, Integer>() {{
        put("recommendation", R.string.personal_recommendations);
        put("new", R.string.new_block);
        put("pop", R.string.popular_block);
    }};

    private CatalogInfo mCatalogInfo;
    private SortHelper mSortHelper;

    private ListItemAdapter mAdapter = null;
    /**
     * Phone-only selector rows. On tablets the matching controls are action-bar checkers and these
     * are never set, while getItems adds each one that is not null.
     */
    private ListItemChooseCatalog mChooseCatalog = null;
    private ListItemChooseCatalog mChooseCountry = null;
    private ListItemChooseCatalog mChooseYear = null;
    private ListItemChooseCatalog mChooseSort = null;
    private ListItemChooseCatalog mChooseCategory = null;
    /**
     * One banner instance is reused by every getItems call.
     */
    private final IListItem mBanner = new ListItemBanner(1, 0);
    /**
     * Set when the arguments ask for the recommendation sort, and it makes initSpinners skip all
     * filter selectors.
     */
    private boolean mIsRecommendation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle intentData = getArgs();
        // A CatalogInfo passed in the arguments is used as is; defaults from the other argument
        // keys are built only without one.
        mCatalogInfo = (CatalogInfo) Serializer.read(intentData.getByteArray(KEY_CATALOG_INFO));
        if (mCatalogInfo == null) {
            mCatalogInfo = new CatalogInfo();
            mCatalogInfo.appearance = getAppearance();
            mCatalogInfo.isIviPlus = intentData.containsKey(KEY_CATALOG_IS_IVI_PLUS) && intentData.getBoolean(KEY_CATALOG_IS_IVI_PLUS);
            mCatalogInfo.iviPlusType = intentData.getInt("ivi_plus_catalog_type");
            mCatalogInfo.category = 0;
            final int genreId = intentData.getInt("genre_id_key");
            if (genreId != 0) {
                // A genre id from the arguments is stored as the category, and the genre selector
                // is shown only if the arguments ask for it.
                mCatalogInfo.category = genreId;
                mCatalogInfo.showGenre = intentData.getBoolean("show_genre_selector", false);
            }
            mCatalogInfo.showSort = intentData.getBoolean("show_sort_selector", true);
            // The title is resolved only after category is set, because getCatalogTitleResId falls
            // back to mCatalogInfo.category. Example: no sort, ivi+ type 0 and genre_id_key 15
            // give category 15 and R.string.catalog_serials.
            mCatalogInfo.title = getActivity().getString(getCatalogTitleResId());
            mCatalogInfo.fullTitle = mCatalogInfo.title;
        }

        // The current appearance overrides whatever the stored or passed CatalogInfo held.
        mCatalogInfo.appearance = getAppearance();
        mSortHelper = new SortHelper(getActivity(), this, mCatalogInfo);

        // A sort argument overrides the sort of any CatalogInfo, including one passed in the
        // arguments.
        String sort = intentData.getString("sort");

        if (!TextUtils.isEmpty(sort)) {
            // The recommendation sort is sent as "new" with isRecommendation set. When defaults
            // were built above, the title was already resolved from the raw argument, so it stays
            // the personal-recommendations title.
            if ("recommendation".equals(sort)) {
                mIsRecommendation = true;
                sort = "new";
                mCatalogInfo.isRecommendation = true;
            }
            mCatalogInfo.sort = sort;
        }

        initSpinners();

        // Selectors must be built before getItems, which reads the mChoose fields.
        mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());

        Presenter.getInst().subscribe(this);
        // Subscribing comes first, so this fragment is registered before the request goes out.
        Presenter.getInst().sendModelMessage(1088, mCatalogInfo);
    }

    private void initSpinners() {
        // отключаем сортирующие фильтры для рекомендаций и deep-link-ов
        if (isOpenFromUrlScheme() || mIsRecommendation) {
            return;
        }

        // Если это планшет, то для начала уберём все старые спинеры
        if (BaseUtils.isTablet()) {
            clearActionBarSpinners();
        }
        // On tablets category and genre share the fourth checker. Category is shown only for an
        // ivi+ feed with category 0, and genre is hidden in exactly that case, so at most one of
        // them sets it.
        initCategorySpinner();
        initGenreSpinner();
        initCountrySpinner();
        initYearSpinner();
        initSortSpinner();
    }

    private void clearActionBarSpinners() {
        removeActionbarChecker(R.id.action_button_checker_first);
        removeActionbarChecker(R.id.action_button_checker_second);
        removeActionbarChecker(R.id.action_button_checker_third);
        removeActionbarChecker(R.id.action_button_checker_fourth);
    }

    private void initCategorySpinner() {
        // Спинер категорий активен только для лент ivi+, пока не выбрана категория.
        if (mCatalogInfo.isIviPlus && mCatalogInfo.category == 0) {
            String currentCategoryName = getCategoryName(mCatalogInfo.category);
            // This branch runs only with category 0, so getCategoryName returns the all-categories
            // string.
            View.OnClickListener listener = mSortHelper.setClickListenerCategory();
            if (BaseUtils.isTablet()) {
                setActionBarChecker(R.id.action_button_checker_fourth, currentCategoryName, listener);
            } else {
                mChooseCategory = new ListItemChooseCatalog(listener, currentCategoryName, R.drawable.choose_catalog_selector);
            }
        } else {
            mChooseCategory = null;
        }
    }

    private void initGenreSpinner() {
        // для лент ivi+ спинер жанров не активен, если не выбрана категория.
        if (!mCatalogInfo.showGenre || (mCatalogInfo.isIviPlus && mCatalogInfo.category == 0)) {
            mChooseCatalog = null;
        } else {
            // Uses the current genre's title, or the select-genre prompt when ContentUtils finds
            // no genre for the id.
            String genre;
            Genre currentGenre = ContentUtils.getGenre(mCatalogInfo.genre);
            if (currentGenre != null) {
                genre = currentGenre.title;
            } else {
                genre = getString(R.string.select_genres_item);
            }

            View.OnClickListener listener = mSortHelper.setClickListener();
            if (BaseUtils.isTablet()) {
                setActionBarChecker(R.id.action_button_checker_fourth, genre, listener);
            } else {
                mChooseCatalog = new ListItemChooseCatalog(listener, genre, R.drawable.choose_catalog_selector);
            }
        }
    }

    private void initCountrySpinner() {
        // этот фильтр не отображается для лент ivi+, пока не выбрана категория
        if (mCatalogInfo.isIviPlus && mCatalogInfo.category == 0) {
            mChooseCountry = null;
        } else {
            String country;
            // Falls back to the all-countries label when no country matches countryId.
            Country currentCountry = ContentUtils.getCountry(mCatalogInfo.countryId);
            if (currentCountry != null) {
                country = currentCountry.name;
            } else {
                country = getString(R.string.all_countries);
            }

            View.OnClickListener listener = mSortHelper.setClickListenerCountry();
            if (BaseUtils.isTablet()) {
                setActionBarChecker(R.id.action_button_checker_third, country, listener);
            } else {
                mChooseCountry = new ListItemChooseCatalog(listener, country, R.drawable.choose_catalog_selector);
            }
        }
    }

    private void initYearSpinner() {
        // для лент ivi+, пока не выбрана категория
        if (mCatalogInfo.isIviPlus && mCatalogInfo.category == 0) {
            mChooseYear = null;
        } else {
            // Both the text and the click listener come from SortHelper.
            String currentYearFilterText = mSortHelper.getCurrentYearFilterText();
            View.OnClickListener listener = mSortHelper.setClickListenerYear();
            if (BaseUtils.isTablet()) {
                setActionBarChecker(R.id.action_button_checker_second, currentYearFilterText, listener);
            } else {
                mChooseYear = new ListItemChooseCatalog(listener, currentYearFilterText, R.drawable.choose_catalog_selector);
            }
        }
    }

    private void initSortSpinner() {
        // With showSort off the sort selector is dropped; defaults built in onCreate turn it on
        // unless the arguments say otherwise.
        if (!mCatalogInfo.showSort) {
            mChooseSort = null;
        } else {
            String currentSortFilterTitle = mSortHelper.getCurrentSortFilterTitle();
            View.OnClickListener listener = mSortHelper.setClickListenerSort();
            if (BaseUtils.isTablet()) {
                // On tablets the sort checker appears only in landscape or for ivi+ feeds;
                // otherwise the first checker stays cleared.
                if (BaseUtils.isLand(getActivity()) || mCatalogInfo.isIviPlus) {
                    setActionBarChecker(R.id.action_button_checker_first, currentSortFilterTitle, listener);
                }
            } else {
                mChooseSort = new ListItemChooseCatalog(listener, currentSortFilterTitle, R.drawable.choose_catalog_selector);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putByteArray(KEY_CATALOG_INFO, Serializer.toBytes(mCatalogInfo));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        mCatalogInfo = (CatalogInfo) Serializer.read(savedInstanceState.getByteArray(KEY_CATALOG_INFO));
    }

    /**
     * Category 0 gives the all-categories string. Any other id gives the matching category's
     * title, or an empty string when none matches.
     */
    private String getCategoryName(int category) {
        String resultName = "";
        if (category != 0) {
            for (final Category categoryItem : ContentUtils.getCategories()) {
                if (categoryItem.id == category) {
                    resultName = categoryItem.title;
                    break;
                }
            }
        } else {
            resultName = getString(R.string.all_categories);
        }

        return resultName;
    }

    /**
     * Rows in order: banner (not for ivi+), the non-null selector rows, then the posters, or the
     * empty view when there is no content and nothing more can load, then a loader while more can
     * load. A null mCatalogInfo yields only the banner and the selector rows.
     */
    private List<IListItem> getItems() {
        final List<IListItem> items = new ArrayList<>();

        //баннер не отображается в ленте ivi+
        if (mCatalogInfo == null || !mCatalogInfo.isIviPlus) {
            items.add(mBanner);
        }

        if (mChooseCategory != null) {
            items.add(mChooseCategory);
        }

        if (mChooseCatalog != null) {
            items.add(mChooseCatalog);
        }

        if (mChooseCountry != null) {
            items.add(mChooseCountry);
        }
        if (mChooseYear != null) {
            items.add(mChooseYear);
        }
        if (mChooseSort != null) {
            items.add(mChooseSort);
        }

        if (mCatalogInfo != null) {
            if (mCatalogInfo.contentInfos != null && !mCatalogInfo.contentInfos.isEmpty()) {
                fillItems(items);
            } else if (!mCatalogInfo.canLoadingElse) {
                items.add(new ListItemEmptyView());
            }

            if (mCatalogInfo.canLoadingElse) {
                items.add(new ListItemLoader());
            }
        }

        return items;
    }

    private void fillItems(List<IListItem> items) {
        // The plus badge is shown only outside ivi+ feeds.
        boolean showPlusBadge = !mCatalogInfo.isIviPlus;
        // The content list is copied into an array for the poster builders.
        ShortContentInfo[] contentInfos = new ShortContentInfo[mCatalogInfo.contentInfos
                .size()];
        mCatalogInfo.contentInfos.toArray(contentInfos);

        if (BaseUtils.isTablet()) {
            fillItemsTablet(items, contentInfos, showPlusBadge);
        } else {
            fillItemsPhone(items, contentInfos, showPlusBadge);
        }
    }

    private void fillItemsTablet(List<IListItem> items, ShortContentInfo[] contentInfos, boolean showPlusBadge) {
        if (BaseUtils.isLand(getContext())) {
            // Landscape tablets pass 8 to the grid builder and portrait tablets use double
            // posters; both branches pass the current block id from GrootHelper.
            ViewUtils.makeGridPosters(items, contentInfos, 8, this, showPlusBadge, GrootHelper.getCurrentBlockId());
        } else {
            ViewUtils.makeTabletDoublePosters(items, contentInfos, this, showPlusBadge, GrootHelper.getCurrentBlockId());
        }
    }

    private void fillItemsPhone(List<IListItem> items, ShortContentInfo[] contentInfos, boolean showPlusBadge) {
        // Phones always build a grid with 3 passed; the appearance setting is not read here.
        ViewUtils.makeGridPosters(items, contentInfos, 3, this, showPlusBadge, GrootHelper.getCurrentBlockId());
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_catalog;
    }

    @Override
    protected void onInitializeViews() {
        displayHomeAsUp(true);
        updateActionBar();
        mListView.setAdapter(mAdapter);
        // The list and its rows can take focus, with the list itself taking it before its
        // children.
        mListView.setItemsCanFocus(true);
        mListView.setFocusable(true);
        mListView.setOnScrollListener(this);
        mListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    private void updateActionBar() {
        // Only ivi+ feeds recolor the bar; other feeds keep its current color.
        if (mCatalogInfo.isIviPlus) {
            setActionBarColor(getColor(R.color.blue_background));
        }
        setActionBarTitle(mCatalogInfo.title);
    }

    @Override
    public int getType() {
        return 27;
    }

    /**
     * Title precedence runs sort argument, then ivi+ type, then category, then the generic catalog
     * title. Example: sort "pop" gives popular_block whatever the rest is, and no sort with ivi+
     * type 2 gives the blockbusters title. mCatalogInfo must already be set, because its category
     * is read.
     */
    public int getCatalogTitleResId() {
        final Bundle intentData = getArgs();
        final int iviPlusType = intentData.getInt("ivi_plus_catalog_type");
        final String sort = intentData.getString("sort");
        int titleResId = getSortTitle(sort);
        if (titleResId == 0) {
            titleResId = getIviPlusTitle(iviPlusType);
            if (titleResId == 0) {
                titleResId = getCategoryTitle(mCatalogInfo.category);
                if (titleResId == 0) {
                    titleResId = R.string.context_all_catalog;
                }
            }
        }
        return titleResId;
    }

    public static int getCategoryTitle(int category) {
        return CATEGORY_TO_RESOURCE_ID_MAP.get(category, 0);
    }

    public static int getIviPlusTitle(int iviPlusType) {
        return IVI_PLUS_TYPE_TO_RESOURCE_ID_MAP.get(iviPlusType, 0);
    }

    public static int getSortTitle(String sort) {
        Integer resId = SORT_TO_RESOURCE_ID_MAP.get(sort);
        // Unboxing a null Integer would throw, hence the explicit check that returns 0.
        return resId != null ? resId : 0;
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requests the next page once the end is within four rows, e.g. 30 rows with first 22 and
        // 5 visible gives 27 >= 26. There is no page cap here; only isLoading and canLoadingElse
        // hold it back.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 4 && mCatalogInfo != null &&
                !mCatalogInfo.isLoading && mCatalogInfo.canLoadingElse) {
            Presenter.getInst().sendModelMessage(1088, mCatalogInfo.lastLoadedPage + 1, 0, mCatalogInfo);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1089: {
                final CatalogInfo newCatalogInfo = (CatalogInfo) message.obj;
                // Compared by identity, so a reply for a CatalogInfo replaced since, such as by
                // onFilterChanged, is only logged and ignored.
                if (mCatalogInfo == newCatalogInfo) {
                    updateActionBar();
                    mAdapter.setData(getItems());
                } else {
                    L.ee("response doesn't equals current mCatalogInfo");
                }
                return true;
            }
            case 1155: {
                // переключение отображения списком/плиткой
                mCatalogInfo.appearance = (MainFragment.Appearance) message.obj;
                setAppearance(mCatalogInfo.appearance);
                mAdapter.setData(getItems());
                return true;
            }
        }
        // Any other message code is left unhandled.
        return false;
    }

    @Override
    public void updateList() {
        mAdapter.setData(getItems());
    }

    private boolean isOpenFromUrlScheme() {
        // A missing flag reads as false, so filters stay enabled.
        final Bundle intentData = getArgs();
        return intentData.getBoolean(KEY_CATALOG_OPEN_FROM_URL_SCHEME);
    }

    @Override
    public void onFilterChanged(SortHelper.ChooseCatalogType type, CatalogInfo catalogInfo) {
        // With no category the gender filter is reset to 0.
        if (catalogInfo.category == 0) {
            catalogInfo.gender = 0;
        }
        // The new CatalogInfo replaces the current one before the title is resolved, because the
        // lookup reads its category. Selectors are rebuilt before updateList reads them, and the
        // request is sent last.
        mCatalogInfo = catalogInfo;
        mCatalogInfo.title = getActivity().getString(getCatalogTitleResId());
        mCatalogInfo.fullTitle = mCatalogInfo.title;

        initSpinners();
        updateList();
        Presenter.getInst().sendModelMessage(1088, catalogInfo);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Для переключения портретной и альбомной ориентации
        initSpinners();
    }
}
