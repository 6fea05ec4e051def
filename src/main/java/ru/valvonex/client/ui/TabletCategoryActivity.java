/*
 * Shows the videos of one category in two tabs, newest and popular, each backed by a grid or list
 * content fragment chosen by the current view type. Genre, country and year filters live in the
 * active fragment's FilterEntity: the filter buttons open dialogs, the chosen option is written
 * into that entity, updateFilterHeader refreshes the button captions, and the fragment reloads.
 * Switching the view type rebuilds both tabs while carrying their filters over, and the view type
 * survives recreation through the saved instance state. onCreate must find the buttons before
 * setActiveTab runs, since that call sets their captions.
 */
package ru.valvonex.client.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Category;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Genre;
import ru.valvonex.client.data.YearPeriod;
import ru.valvonex.client.ui.controls.FilterType;
import ru.valvonex.client.ui.controls.TabsBar;
import ru.valvonex.client.ui.controls.ViewSwitcherButton;
import ru.valvonex.client.ui.controls.ViewSwitcherButton.ViewType;
import ru.valvonex.client.ui.fragments.BaseContentFragment;
import ru.valvonex.client.ui.fragments.GridContentFragment;
import ru.valvonex.client.ui.fragments.ListContentFragment;

public class TabletCategoryActivity extends BaseTabActivity implements ViewSwitcherButton.IOnViewSwitch {
    private static final String CATEGORY_ID = "categoryId";

    private Button mGenreFilterBtn;
    private Button mCountryFilterBtn;
    private Button mYearFilterBtn;
    private Category mCategory;
    private ViewSwitcherButton mViewSwitcher;
    /**
     * Year choices from the data loader, used by the list-style year options; the period dialog
     * builds its own list with getYearFilterOptions.
     */
    List<Integer> yearFilterOptions = null;
    private int mCurrentCategoryId;
    /**
     * Grid unless a saved state says otherwise.
     */
    private ViewType mViewType = ViewType.grid;
    /**
     * Fragments behind the new and popular tabs, kept so onViewChanged can read their filters.
     */
    private BaseContentFragment mNewContentFragment;
    private BaseContentFragment mPopContentFragment;
	
    private static final String TAB_NEW = "tab_new";
    private static final String TAB_POP = "tab_pop";

    /**
     * Passes the category id and tab to the new screen; when called from another category or video
     * info screen, that screen is finished so it does not stay behind the new one.
     */
    public static void startByCategoryId(Context ctx, int categoryId, TabsBar.TabType currentTab) {

        Intent intent = new Intent(ctx, TabletCategoryActivity.class);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra("ru.valvonex.client.Params.CurrentTab", currentTab);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
        if (ctx instanceof TabletCategoryActivity || ctx instanceof TabletCommonVideoInfoActivity) {
            ((Activity) ctx).finish();
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tablet_category_info_activity);
        initFields();
        // setup all controls here

        mGenreFilterBtn = (Button)findViewById(R.id.category_info_view_genre_filter);
        mCountryFilterBtn = (Button)findViewById(R.id.category_info_view_country_filter);
        mYearFilterBtn = (Button)findViewById(R.id.category_info_view_year_filter);
        mGenreFilterBtn.setOnClickListener(filterBtnListener);
        mCountryFilterBtn.setOnClickListener(filterBtnListener);
        mYearFilterBtn.setOnClickListener(filterBtnListener);


        // A missing extra falls back to category 14, the same id changeTab sends for the Movies
        // tab.
        mCurrentCategoryId = getIntent().getIntExtra(CATEGORY_ID, 14);

        // the country filter is only offered for category 14
        if (mCurrentCategoryId != 14) {
            mCountryFilterBtn.setVisibility(View.GONE);
        }

        // Reads back the name written in onSaveInstanceState; ViewType.valueOf needs it to match a
        // constant exactly.
        if (savedInstanceState != null) {
            String viewTypeString = savedInstanceState.getString("ru.valvonex.client.Params.CategoryViewType");
            if (viewTypeString != null) {
                mViewType = ViewType.valueOf(viewTypeString);
            }
        }

        mViewSwitcher = (ViewSwitcherButton)findViewById(R.id.category_info_view_view_switch);
        mViewSwitcher.setActive(mViewType);
        mViewSwitcher.setOnViewChanged(this);

        // create tabs
        createTabs(new FilterEntity(), new FilterEntity());

        // Category and year options must be loaded before any filter dialog reads mCategory or
        // yearFilterOptions.
        onInitializeDataService();
        // setActiveTab also fills the filter button captions, which needs the buttons found above.
        setActiveTab(TAB_NEW);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the captions each time the screen becomes visible, so they match the active
        // fragment's filter.
        updateFilterHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ru.valvonex.client.Params.CategoryViewType", mViewType.name());
    }


    protected void onInitializeDataService() {
        mCategory = mDataLoader.getCatgoryById(mCurrentCategoryId);
        yearFilterOptions = mDataLoader.getYearFilterOptions();
    }

    /**
     * Builds both tabs for the current mViewType; a fragment already registered under the tab tag
     * is reused as it is, otherwise a new one is made with the given filter, so the filters only
     * reach freshly created fragments.
     */
    private void createTabs(FilterEntity newFilter, FilterEntity popFilter) {
        clearAllTabs();

        Tab tabNew = new Tab();
        tabNew.title = getString(R.string.newly);
        tabNew.tag = TAB_NEW;

        Tab tabPop = new Tab();
        tabPop.title = getString(R.string.popular);
        tabPop.tag = TAB_POP;
        FragmentManager fragmentManager = getSupportFragmentManager();
        boolean setupFragment = false;

        Fragment fragNew = fragmentManager.findFragmentByTag(TAB_NEW);
        if (fragNew != null) {
            mNewContentFragment = (BaseContentFragment)fragNew;
        } else {
            setupFragment = true;
            switch (mViewType) {
                case grid:
                    mNewContentFragment = GridContentFragment.newInstance(mCurrentCategoryId, DataService.VideoSortKind.New, newFilter);
                    break;
                case list:
                    mNewContentFragment = ListContentFragment.newInstance(mCurrentCategoryId, DataService.VideoSortKind.New, newFilter);
                    break;
            }
        }
        tabNew.fragment = mNewContentFragment;
        addTab(tabNew, setupFragment);

        Fragment fragPop = fragmentManager.findFragmentByTag(TAB_POP);
        if (fragPop != null) {
            mPopContentFragment = (BaseContentFragment)fragPop;
        } else {
            setupFragment = true;
            switch (mViewType) {
                case grid:
                    mPopContentFragment = GridContentFragment.newInstance(mCurrentCategoryId, DataService.VideoSortKind.Pop, popFilter);
                    break;
                case list:
                    mPopContentFragment = ListContentFragment.newInstance(mCurrentCategoryId, DataService.VideoSortKind.Pop, popFilter);
                    break;
            }
        }
        tabPop.fragment = mPopContentFragment;
        addTab(tabPop, setupFragment);
    }

    /**
     * Routes the three filter buttons: genre and country share the list dialog, year gets its own
     * period dialog.
     */
    private View.OnClickListener filterBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.category_info_view_genre_filter:
                    showFilterDialog(FilterType.ByGenre);
                    break;
                case R.id.category_info_view_country_filter:
                    showFilterDialog(FilterType.ByCountry);
                    break;
                case R.id.category_info_view_year_filter:
                    showYearFilterDialog();
                    break;
            }
        }
    };


    /**
     * Picking an item closes the dialog at once and applies it; Cancel or a back press leaves the
     * filter as it is.
     */
    public void showFilterDialog(final FilterType filterType) {
        AlertDialog dialog;
        DialogInterface.OnClickListener filterDialogListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onFilterOptionSelected(which, filterType);
            }
        };

        FilterOptions filterOptions = getFilterOptions(filterType);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(filterOptions.dialogTitle);
        builder.setSingleChoiceItems(filterOptions.filterOptions, filterOptions.selectedOptionIndex, filterDialogListener);
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds the option list from the active tab's fragment: entry 0 is the any choice and entry
     * i+1 is item i of the source list, so the indexes line up with onFilterOptionSelected.
     * selectedOptionIndex stays 0, the any choice, unless an item matches the current filter.
     * Example: with genres A, B, C and B in the filter, the list is any, A, B, C and index 2 is
     * checked.
     */
    FilterOptions getFilterOptions(FilterType type) {
        FilterOptions filterOptions = new FilterOptions();

        BaseContentFragment currentContentFragment = (BaseContentFragment)getActiveTabView().fragment;
        FilterEntity filter = currentContentFragment.mFilter;
        List<Country> countries = currentContentFragment.mCountries;

        switch (type) {
            case ByGenre:
                if (mCategory != null) {
                    filterOptions.dialogTitle = getString(R.string.by_genre);
                    filterOptions.filterOptions = new CharSequence[mCategory.genres.size() + 1];
                    filterOptions.filterOptions[0] = getString(R.string.any_genre);
                    for (int i = 0; i < mCategory.genres.size(); i++) {
                        Genre gen = mCategory.genres.get(i);
                        filterOptions.filterOptions[i + 1] = gen.Title;
                        if (filter.genreFilter != null && filter.genreFilter.Id == gen.Id) {
                            filterOptions.selectedOptionIndex = i + 1;
                        }
                    }
                }
                break;

            case ByCountry:
                // Country choices come from the fragment's own mCountries; when it has none, no
                // options are built.
                if (mCategory != null && countries != null) {
                    filterOptions.dialogTitle = getString(R.string.by_country);
                    filterOptions.filterOptions = new CharSequence[countries.size() + 1];
                    filterOptions.filterOptions[0] = getString(R.string.any_country);
                    for (int i = 0; i < countries.size(); i++) {
                        Country country = countries.get(i);
                        filterOptions.filterOptions[i + 1] = country.Title;
                        if (filter.countryFilter != null && filter.countryFilter.Id == country.Id) {
                            filterOptions.selectedOptionIndex = i + 1;
                        }
                    }
                }
                break;

            case ByYear:
                filterOptions.dialogTitle = getString(R.string.by_year);
                filterOptions.filterOptions = new CharSequence[yearFilterOptions.size() + 1];
                filterOptions.filterOptions[0] = getString(R.string.any_year);
                for (int i = 0; i < yearFilterOptions.size(); i++) {
                    filterOptions.filterOptions[i + 1] = String.format("%d", yearFilterOptions.get(i));
                    // Only the start year is matched against the filter.
                    if (filter.yearFilterFrom != Integer.MIN_VALUE && filter.yearFilterFrom == yearFilterOptions.get(i)) {
                        filterOptions.selectedOptionIndex = i + 1;
                    }
                }
                break;
        }
        return filterOptions;
    }

    /**
     * which is the dialog position; subtracting one maps it back to the source list, so 0 becomes
     * -1 and clears the filter, and 3 picks item 2. A single year sets both ends of the range to
     * that year. The header is refreshed before the active fragment reloads with the changed
     * filter, which is its own mFilter object changed in place.
     */
    protected void onFilterOptionSelected(int which, FilterType filterType) {
        // option 0 is the "any" entry
        int filterIndex = which - 1;

        BaseContentFragment currentContentFragment = (BaseContentFragment)getActiveTabView().fragment;
        FilterEntity filter = currentContentFragment.mFilter;
        List<Country> countries = currentContentFragment.mCountries;

        switch (filterType) {
            case ByGenre:
                if (filterIndex < 0) {
                    filter.genreFilter = null;
                } else {
                    // Without a loaded category no genre can be resolved, so the filter is cleared
                    // instead.
                    filter.genreFilter = mCategory != null ? mCategory.genres.get(filterIndex) : null;
                }
                break;

            case ByCountry:
                if (filterIndex < 0) {
                    filter.countryFilter = null;
                } else {
                    filter.countryFilter = countries.get(filterIndex);
                }
                break;

            case ByYear:
                if (filterIndex < 0) {
                    filter.yearFilterFrom = Integer.MIN_VALUE;
                    filter.yearFilterTo = Integer.MIN_VALUE;
                } else {
                    filter.yearFilterFrom = yearFilterOptions.get(filterIndex);
                    filter.yearFilterTo = yearFilterOptions.get(filterIndex);
                }
                break;
        }
        updateFilterHeader();
        currentContentFragment.reloadData();
    }

    @Override
    protected void setActiveTab(String tabName) {
        super.setActiveTab(tabName);
        updateFilterHeader();
    }

    /**
     * Captions come from the active tab's filter, falling back to the prompt strings; without a
     * filter entity they are left as they are.
     */
    protected void updateFilterHeader() {
        FilterEntity filter = ((BaseContentFragment)getActiveTabView().fragment).mFilter;
        if (filter != null) {
            String temp;
            temp = filter.genreFilter != null ? filter.genreFilter.Title : getString(R.string.choice_genre);
            mGenreFilterBtn.setText(temp);

            temp = filter.countryFilter != null ? filter.countryFilter.Title : getString(R.string.choice_country);
            mCountryFilterBtn.setText(temp);

            // Integer.MIN_VALUE marks an unset year; a set one is shown as its from and to years
            // joined by a dash.
            temp = filter.yearFilterFrom > Integer.MIN_VALUE ? String.format("%d - %d", filter.yearFilterFrom, filter.yearFilterTo)
                    : getString(R.string.choice_year);
            mYearFilterBtn.setText(temp);
        }
    }

    @Override
    public void onViewChanged(ViewType type) {
        // The active tab name is captured first because createTabs clears all tabs; both filters
        // are taken from the old fragments and handed to createTabs so the choices carry over to
        // fragments it builds anew.
        String currentTab = String.valueOf(mActiveTab);
        FilterEntity newFilter = mNewContentFragment.mFilter;
        FilterEntity popFilter = mPopContentFragment.mFilter;

        mViewType = type;
        createTabs(newFilter, popFilter);
        setActiveTab(currentTab);
    }

    /**
     * Offers decade periods plus a leading all period from the oldest to the newest year of
     * getYearFilterOptions, which lists years newest first, hence the last index for the start and
     * index 0 for the end. The dialog opens on the current range, or on the all period when no
     * year is set; a chosen period is written into the active fragment's filter, which then
     * reloads.
     */
    private void showYearFilterDialog() {
        List<YearPeriod> periods = getYearPeriod();
        List<Integer> years = getYearFilterOptions();
        YearPeriod all = new YearPeriod();
        all.name = getString(R.string.all_period);
        all.startPeriod = years.get(years.size() - 1);
        all.endPeriod = years.get(0);
        periods.add(0, all);
        YearFilterDialog yearDialog = new YearFilterDialog(this, periods, years);
        yearDialog.setOnPeriodSelectedListener(new YearFilterDialog.IOnYearPeriodSelected() {
            @Override
            public void onSelected(YearPeriod period) {
                FilterEntity filter = ((BaseContentFragment)getActiveTabView().fragment).mFilter;
                filter.yearFilterFrom = period.startPeriod;
                filter.yearFilterTo = period.endPeriod;
                updateFilterHeader();
                ((BaseContentFragment)getActiveTabView().fragment).reloadData();
            }
        });
        FilterEntity filter = ((BaseContentFragment)getActiveTabView().fragment).mFilter;
        YearPeriod filterPeriod = new YearPeriod();
        if (filter.yearFilterFrom != Integer.MIN_VALUE && filter.yearFilterTo != Integer.MIN_VALUE) {
            filterPeriod.startPeriod = filter.yearFilterFrom;
            filterPeriod.endPeriod = filter.yearFilterTo;
        } else {
            filterPeriod = all;
        }
        yearDialog.setPeriod(filterPeriod);
        yearDialog.show();
    }


    /**
     * Lists years from the current one down to 1920 inclusive, newest first; Date.getYear counts
     * from 1900, so 1900 is added back.
     */
    public List<Integer> getYearFilterOptions() {
        List<Integer> yearFilterOptions = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.getTime().getYear() + 1900;

        for (int i = currentYear; i >= 1920; i--) {
            yearFilterOptions.add(i);
        }
        return yearFilterOptions;
    }

    public List<YearPeriod> getYearPeriod() {
        List<YearPeriod> yearFilterOptions = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.getTime().getYear() + 1900;

        // one period per decade, the first one ending at the current year
        for (int i = currentYear; i >= 1920; i--) {
            // Each pass sets the end to i, drops i to the start of its decade, and the loop's
            // decrement then moves to the last year of the previous decade. For a current year
            // ending in 7, the first period runs from 7 years back up to the current year, the
            // next covers the whole decade before it, and the last is 1920 - 1929.
            int ost = i % 10;
            YearPeriod temp = new YearPeriod();
            temp.endPeriod = i;
            i -= ost;
            temp.startPeriod = i;
            temp.name = String.format("%d - %d", temp.startPeriod, temp.endPeriod);
            yearFilterOptions.add(temp);
        }
        return yearFilterOptions;
    }

    /**
     * Returns the numeric id of the active tab's fragment as this screen's priority.
     */
    @Override
    public int getCurrentPriority() {
        BaseContentFragment currentContentFragment = (BaseContentFragment)getActiveTabView().fragment;
        return currentContentFragment.getId();
    }

    /**
     * Holds what showFilterDialog needs: title, item labels and the index to pre-check, which
     * defaults to 0.
     */
    private static class FilterOptions {
        public String dialogTitle;
        public CharSequence[] filterOptions;
        public int selectedOptionIndex;
    }
}
