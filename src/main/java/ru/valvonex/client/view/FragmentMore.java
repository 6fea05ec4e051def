/*
 * Shows a paged list of content in one of two layouts: type 2 fills the ratings tabs and type 3
 * fills the box-office tabs, with genre, country and year choosers. onCreate builds the
 * CatalogInfo filter from the arguments and wires SortHelper to it. It then either sends a load
 * request through the Presenter or redraws from a loader it already holds. Loaded LoaderMore
 * objects come back through handleMessage into onInfo, which fills the tab content and rebuilds
 * the adapter rows through getItems. Scrolling near the end and filter changes send the same
 * loader again, to fetch more or to refetch.
 */
package ru.valvonex.client.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.CatalogInfo;
import ru.valvonex.client.model.runnables.LoaderMore;
import ru.valvonex.client.utils.ListItemCheckerUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemChooseCatalog;
import ru.valvonex.client.view.widget.ListItemEmptyView;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemTabs;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.TabsView;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.value.AwardEntry;
import ru.valvonex.framework.model.value.Country;
import ru.valvonex.framework.model.value.Genre;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class FragmentMore extends MainListFragment implements Handler.Callback, IUpdateList,
        SortHelper.OnFilterChangeListener {
    public static final String KEY_MORE_TYPE = "more_type";

    private ListItemAdapter mAdapter;

    private LoaderMore mLoaderMore;
    /**
     * Filter state shared by SortHelper and mLoaderMore; it is serialized together with the loader
     * and restored with it.
     */
    private CatalogInfo mCatalogInfo;

    private ListItemTabs mTabsRatings;
    private ListItemTabs mTabsBoxoffice;
    /**
     * The three chooser rows are created only on phones; on tablets the choosers live in the
     * action bar and these fields stay null.
     */
    private ListItemChooseCatalog mChooseCatalog = null;
    private ListItemChooseCatalog mChooseCountry = null;
    private ListItemChooseCatalog mChooseYear = null;

    private SortHelper mSortHelper;

    private static final String KEY_LOADER_MORE = "loader_more";
    private static final String KEY_CATALOG_INFO = "catalog_info";
    private static final String KEY_TAB_RATINGS = "tab_ratings";
    private static final String KEY_TAB_BOXOFFICE = "tab_boxoffice";


    /**
     * A tab switch only rebuilds the rows from content the tabs already hold; it sends no new
     * request.
     */
    private final TabsView.OnTabChangedListener mOnTabChangedListener = new TabsView.OnTabChangedListener() {
        @Override
        public void onTabChanged(int index) {
            updateList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArgs();

        final String sort = args.getString("sort");
        final int genreId = args.getInt("genre_id_key");
        final int realId = args.getInt("genre_id_key_real");
        final int loaderType = args.getInt(KEY_MORE_TYPE);

        mTabsRatings = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);
        mTabsBoxoffice = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);
        if (!BaseUtils.isTablet()) {
            mTabsRatings.setBackgroundColor(Color.WHITE);
            mTabsBoxoffice.setBackgroundColor(Color.WHITE);
        }
        // Starting tab indexes come from the arguments and default to 0 when absent.
        mTabsBoxoffice.setCurrentTab(args.getInt(KEY_TAB_BOXOFFICE, 0));
        mTabsRatings.setCurrentTab(args.getInt(KEY_TAB_RATINGS, 0));

        final List<IListItem> items = new ArrayList<>();
        // Until data arrives, the adapter shows a single loader row.
        items.add(new ListItemLoader());
        mAdapter = new ListItemAdapter(items, getLayoutInflater());

        // A fresh CatalogInfo is built from the arguments only when none is already held, so a
        // restored filter is kept.
        if (mCatalogInfo == null) {
            createCatalogInfo();
        }

        // SortHelper needs mCatalogInfo set, and createChoosers below calls into mSortHelper, so
        // this line must stay between the two.
        mSortHelper = new SortHelper(getActivity(), this, mCatalogInfo);

        // Subscribing before any request is sent lets the replies reach handleMessage; onDestroy
        // undoes it.
        Presenter.getInst().subscribe(this);

        if (mLoaderMore == null) {
            mLoaderMore = new LoaderMore(loaderType, genreId, realId);
            mLoaderMore.setCatalogInfo(mCatalogInfo);
            mLoaderMore.appearance = getAppearance();
            createChoosers();
            // The award sort first sends 1057 with no loader. The 1058 reply must supply two award
            // ids before the 1090 load request goes out.
            if ("award".equals(sort)) {
                Presenter.getInst().sendModelMessage(1057);
            } else {
                Presenter.getInst().sendModelMessage(1090, mLoaderMore);
            }
        } else {
            // An existing loader is redrawn from the content it already holds, with no new
            // request.
            createChoosers();
            onInfo(mLoaderMore);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both objects are stored as bytes, and onRestoreInstanceState reads them back under the
        // same keys and casts them.
        outState.putByteArray(KEY_LOADER_MORE, Serializer.toBytes(mLoaderMore));
        outState.putByteArray(KEY_CATALOG_INFO, Serializer.toBytes(mCatalogInfo));
        outState.putInt(KEY_TAB_BOXOFFICE, mTabsBoxoffice.getCurrentTab());
        outState.putInt(KEY_TAB_RATINGS, mTabsRatings.getCurrentTab());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mLoaderMore = (LoaderMore) Serializer.read(savedInstanceState.getByteArray(KEY_LOADER_MORE));
        mCatalogInfo = (CatalogInfo) Serializer.read(savedInstanceState.getByteArray(KEY_CATALOG_INFO));
    }

    @Override
    public int getType() {
        return 28;
    }

    private void createChoosers() {
        createChooseCatalog();
        createChooseYear();
        createChooseCountry();
    }

    private void createCatalogInfo() {
        final Bundle args = getArgs();

        mCatalogInfo = new CatalogInfo();
        mCatalogInfo.isIviPlus = args.getBoolean("sort_key_catalog_is_ivi_plus", false);
        mCatalogInfo.iviPlusType = args.getInt("ivi_plus_catalog_type");
        // просто сразу назначим категорию
        mCatalogInfo.category = mCatalogInfo.isIviPlus ? SortHelper.getCategoryId("\u041a\u0438\u043d\u043e") : 0;

        // назначение типа сортировки
        final String sort = args.getString("sort");
        // A null or empty sort argument leaves the CatalogInfo default sort in place.
        if (sort != null && sort.length() > 0) {
            mCatalogInfo.sort = sort;
        }


        // назначение категории по жанру
        final int genreId = args.getInt("genre_id_key");

        // A nonzero genre id overrides the category set above, whatever the boolean catalog flag
        // chose.
        if (genreId != 0) {
            mCatalogInfo.category = genreId;
            mCatalogInfo.showGenre = args.getBoolean("show_genre_selector", false);
        }

    }

    private void createChooseCatalog() {
        String genreTitle;
        // Falls back to the generic select-genres title when the current genre id has no Genre.
        final Genre genre = ContentUtils.getGenre(mCatalogInfo.genre);
        if (genre != null) {
            genreTitle = genre.title;
        } else {
            genreTitle = getString(R.string.select_genres_item);
        }

        final View.OnClickListener listener = mSortHelper.setClickListener();

        // On a tablet the chooser becomes the third action-bar checker; on a phone it becomes a
        // list row added by addSortFilters.
        if (BaseUtils.isTablet()) {
            setActionBarChecker(R.id.action_button_checker_third, genreTitle, listener);
        } else {
            mChooseCatalog = new ListItemChooseCatalog(listener, genreTitle, R.drawable.choose_catalog_selector);
        }
    }

    private void createChooseYear() {
        final String yearText = mSortHelper.getCurrentYearFilterText();
        final View.OnClickListener listener = mSortHelper.setClickListenerYear();

        if (BaseUtils.isTablet()) {
            setActionBarChecker(R.id.action_button_checker_first, yearText, listener);
        } else {
            mChooseYear = new ListItemChooseCatalog(listener, yearText, R.drawable.choose_catalog_selector);
        }
    }

    private void createChooseCountry() {
        String countryName;
        final Country country = ContentUtils.getCountry(mCatalogInfo.countryId);
        if (country != null) {
            countryName = country.name;
        } else {
            // Falls back to the all-countries label when the country id matches no Country.
            countryName = getString(R.string.all_countries);
        }

        final View.OnClickListener listener = mSortHelper.setClickListenerCountry();

        if (BaseUtils.isTablet()) {
            setActionBarChecker(R.id.action_button_checker_second, countryName, listener);
        } else {
            mChooseCountry = new ListItemChooseCatalog(listener, countryName, R.drawable.choose_catalog_selector);
        }
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void updateList() {
        // Called by the tab listener and by onFilterChanged to rebuild every row from current
        // state.
        mAdapter.setData(getItems());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_award_catalog;
    }

    @Override
    protected void onInitializeViews() {
        displayHomeAsUp(true);
        // Reads mLoaderMore.type, so mLoaderMore must already be set; onCreate always sets it.
        setActionBarTitle(getTitle(mLoaderMore.type));
        mListView.setAdapter(mAdapter);
    }

    private String getTitle(int moreType) {
        String title = "";
        // Only types 2 and 3 have titles; any other type gets an empty title.
        switch (moreType) {
            case 2:
                title = getString(R.string.ratings_title);
                break;
            case 3:
                title = getString(R.string.context_money);
                break;
        }
        return title;
    }

    @Override
    protected void setUpActionButtons() {
        if (BaseUtils.isTablet()) {
            setActionButtonVisible(R.id.action_button_search, true);
        } else {
            super.setUpActionButtons();
        }
    }

    public List<IListItem> getItems() {
        final List<IListItem> items = new ArrayList<>();

        // With no loader yet, the list is just one loader row.
        if (mLoaderMore == null) {
            items.add(new ListItemLoader());

        } else {
            // Row order is tabs, then phone-only filters, then content, then one trailing status
            // row.
            addTabs(items);
            addSortFilters(items);
            addContent(items);

            // A trailing loader row is shown while more pages can load. Otherwise an empty view
            // appears only when nothing was loaded, and a finished non-empty list gets no extra
            // row.
            if (mLoaderMore.canLoadingElse) {
                items.add(new ListItemLoader());
            } else if (mLoaderMore.isEmpty()) {
                items.add(new ListItemEmptyView());
            }

        }

        return items;
    }

    private void addTabs(List<IListItem> items) {
        switch (mLoaderMore.type) {
            case 2:
                items.add(mTabsRatings);
                break;
            case 3:
                items.add(mTabsBoxoffice);
                break;
        }
    }

    private void addContent(List<IListItem> items) {
        if (!mLoaderMore.isEmpty()) {
            int viewType;
            int selectedTab;
            List<ShortContentInfo> contentInfos;

            // Types other than 2 and 3 return here, so they get no content rows.
            switch (mLoaderMore.type) {
                case 2:
                    selectedTab = mTabsRatings.getCurrentTab();
                    viewType = ListItemCheckerUtils.getRatingViewType(selectedTab);
                    contentInfos = mTabsRatings.getTabContentItems(selectedTab);
                    break;
                case 3:
                    selectedTab = mTabsBoxoffice.getCurrentTab();
                    viewType = ListItemCheckerUtils.getCassViewType(selectedTab);
                    contentInfos = mTabsBoxoffice.getTabContentItems(selectedTab);
                    break;
                default:
                    return;
            }

            // A tab with no content list adds nothing.
            if (contentInfos != null) {
                if (BaseUtils.isTablet()) {
                    addItemsTablet(items, contentInfos, true, viewType);
                } else {
                    addItemsPhone(items, contentInfos, true, viewType);
                }
            }

        }
    }

    private void addItemsTablet(List<IListItem> items, List<ShortContentInfo> contentInfos, boolean showSaleOption, int type) {
        // A landscape tablet uses the grid builder with 8, where the phone grid passes 3; a
        // portrait tablet uses double posters.
        if (BaseUtils.isLand(getContext())) {
            ViewUtils.makeGridPosters(items, contentInfos.toArray(new ShortContentInfo[contentInfos.size()]), 8,
                    this, showSaleOption);
        } else {
            ViewUtils.makeTabletDoublePosters(items, contentInfos.toArray(new ShortContentInfo[contentInfos.size()]),
                    FragmentMore.this, -1, showSaleOption, -1, true, type);
        }
    }

    private void addItemsPhone(List<IListItem> items, List<ShortContentInfo> contentInfos, boolean showSaleOption, int cassViewType) {
        // The LIST appearance gives linear posters with the tab's view type; any other appearance
        // gives the grid.
        if (getAppearance() == MainFragment.Appearance.LIST) {
            ViewUtils.makeLinearPosters(items, contentInfos.toArray(new ShortContentInfo[contentInfos.size()]),
                    this, showSaleOption, cassViewType, 0, "");
        } else {
            ViewUtils.makeGridPosters(items, contentInfos.toArray(new ShortContentInfo[contentInfos.size()]), 3,
                    this, showSaleOption);
        }
    }

    private void addSortFilters(List<IListItem> items) {
        // Adds catalog, country, then year on phones only, since these fields are null on tablets.
        if (!BaseUtils.isTablet()) {
            items.add(mChooseCatalog);
            items.add(mChooseCountry);
            items.add(mChooseYear);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean isHandled = true;
        switch (msg.what) {
            case 1058:
                AwardEntry[] entries = (AwardEntry[]) msg.obj;
                // At least two entries are required; with fewer, no load request is sent and the
                // list keeps its loader row.
                if (entries != null && entries.length > 1) {
                    mLoaderMore.awardIdFirst = entries[0].id;
                    mLoaderMore.awardIdSecond = entries[1].id;
                    Presenter.getInst().sendModelMessage(1090, mLoaderMore);
                }
                break;

            case 1091:
                LoaderMore loader = (LoaderMore) msg.obj;
                // A reply whose loader does not equal the current one is ignored, so stale
                // requests cannot overwrite the list.
                if (mLoaderMore.equals(loader)) {
                    onInfo(loader);
                }
                break;

            case 1155:
                // The appearance is stored on the loader so it survives serialization, and the
                // rows are rebuilt in the new style.
                mLoaderMore.appearance = (MainFragment.Appearance) msg.obj;
                setAppearance(mLoaderMore.appearance);
                mAdapter.setData(getItems());
                break;

            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    public void onInfo(LoaderMore loaderMore) {
        mLoaderMore = loaderMore;
        // Type 2 spreads three content lists over the ratings tabs; type 3 spreads two over the
        // box-office tabs.
        switch (mLoaderMore.type) {
            case 2:
                mTabsRatings.setTabs(FragmentGenre.RES_RATING, mLoaderMore.contentInfos1,
                        mLoaderMore.contentInfos2, mLoaderMore.contentInfos3);
                break;
            case 3:
                mTabsBoxoffice.setTabs(FragmentGenre.RES_BOXOFFICE, mLoaderMore.contentInfos1,
                        mLoaderMore.contentInfos2);
                break;
            default:
                break;
        }
        mAdapter.setData(getItems());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page when the last visible row is within 4 of the end. For example, with
        // 20 rows, 10 visible from row 6 gives 16 >= 16, so a request is sent. It is skipped while
        // a load is running or when no more pages remain.
        if (firstVisibleItem + visibleItemCount >= (totalItemCount - 4)
                && !mLoaderMore.isLoading && mLoaderMore.canLoadingElse) {
            mLoaderMore.setCatalogInfo(mCatalogInfo);
            Presenter.getInst().sendModelMessage(1090, mLoaderMore);
        }
    }

    @Override
    public void onFilterChanged(SortHelper.ChooseCatalogType chooseCatalogType, CatalogInfo catalogInfo) {
        mCatalogInfo = catalogInfo;
        // The loader is cleared and given the new filter so the next request starts from the
        // beginning, and the choosers are recreated so their titles show the new filter.
        mLoaderMore.clear();
        mLoaderMore.setCatalogInfo(catalogInfo);
        createChoosers();
        Presenter.getInst().sendModelMessage(1090, mLoaderMore);
        updateList();
    }

}
