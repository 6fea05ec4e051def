/*
 * Shows one video category as four swipeable pages: new, popular, a year range from 2000 to the
 * current year, and a page the user can filter. Each page is either a grid or a list. initArgs
 * reads the category id from the launching intent and looks the category up. initFragments builds
 * the pages, reusing any fragment the FragmentManager already holds under the page's tag. Action
 * bar clicks replace the current page's fragment with its grid or list counterpart, carrying over
 * sort, filter, title and tag, and then rebuild the action bar items. Choices made in list dialogs
 * go to the filterable page held in mFiltersFragment.
 */
package ru.valvonex.client.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Category;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.ui.actionbar.AActionBarItem;
import ru.valvonex.client.ui.actionbar.AActionBarMenuItem;
import ru.valvonex.client.ui.fragments.BaseContentFragment;
import ru.valvonex.client.ui.fragments.BaseFilterableContentFragment;
import ru.valvonex.client.ui.fragments.BaseFragment;
import ru.valvonex.client.ui.fragments.GridContentFragment;
import ru.valvonex.client.ui.fragments.GridFilterableContentFragment;
import ru.valvonex.client.ui.fragments.ListContentFragment;
import ru.valvonex.client.ui.fragments.ListDilaogFragment;
import ru.valvonex.client.ui.fragments.ListFilterableContentFragment;

public class HandSetCategoryActivity extends HandSetBaseActivity implements ListDilaogFragment.IListDialogListener {

    /**
     * Menu item id. onItemClick handles it in the same switch as the action bar item ids 2 to 4,
     * so all these values must stay distinct.
     */
    private static final int ABOUT = 5;

    private static final int ID_ACTION_BAR_SWITCH_TO_GRID = 3;
    private static final int ID_ACTION_BAR_SWITCH_TO_LIST = 2;
    private static final int ID_ACTION_BAR_HOME = 4;

    /**
     * Tags under which the page fragments are registered. initFragments uses them to find
     * fragments after recreation, and a grid/list switch gives the replacement the same tag.
     */
    private static final String FILTER_FRAGMENT_TAG = "filterFragment";
    private static final String YEAR_FRAGMENT_TAG = "yearFragment";
    private static final String POP_FRAGMENT_TAG = "popFragment";
    private static final String NEW_FRAGMENT_TAG = "newFragment";


    /**
     * Null when the lookup in initArgs finds nothing; getActionBarTitle allows for that.
     */
    private Category mCategory;
    private int mCategoryId;
    /**
     * The fourth page's current fragment. Both switch branches reassign it at index 3, so
     * onDialogItemClick always reaches the fragment actually shown rather than the replaced one.
     */
    private BaseFragment mFiltersFragment;

    /**
     * Toggle buttons. onCreateItems adds whichever one leads away from the current page's layout.
     */
    private AActionBarItem gridItem = new AActionBarItem(
            ID_ACTION_BAR_SWITCH_TO_GRID, R.drawable.ic_grid);
    private AActionBarItem listItem = new AActionBarItem(
            ID_ACTION_BAR_SWITCH_TO_LIST, R.drawable.ic_list);


    /**
     * The extra key must match the one read in initArgs, or the category id falls back to 0.
     */
    public static void runActivity(Context context, int categoryId) {
        Intent intent = new Intent(context, HandSetCategoryActivity.class);
        intent.putExtra("ru.valvonex.client.Params.CategoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always opens on the first page, the newest videos.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initArgs() {
        mCategoryId = getIntent().getIntExtra("ru.valvonex.client.Params.CategoryId", 0);
        mCategory = mDataLoader.getCatgoryById(mCategoryId);
    }

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        FragmentManager fm = getSupportFragmentManager();

        BaseFragment fragment;

        // Every page follows the same pattern: reuse the instance already registered under its
        // tag, otherwise create a grid fragment. Then tag and title are set again in either case.
        Fragment savedFr = fm.findFragmentByTag(NEW_FRAGMENT_TAG);
        if (savedFr != null) {
            Log.i("fragment", "create restore fragment");
            fragment = (BaseFragment) savedFr;
        } else {
            Log.i("fragment", "create new fragment");
            fragment = GridContentFragment.newInstance(mCategoryId, DataService.VideoSortKind.New,
                    new FilterEntity());
        }
        fragment.setTag(NEW_FRAGMENT_TAG);
        fragment.title = getString(R.string.handset_promotion_new_title);
        fragments.add(fragment);

        savedFr = fm.findFragmentByTag(POP_FRAGMENT_TAG);
        if (savedFr != null) {
            fragment = (BaseFragment) savedFr;
        } else {
            fragment = GridContentFragment.newInstance(mCategoryId, DataService.VideoSortKind.Pop,
                    new FilterEntity());
        }
        fragment.setTag(POP_FRAGMENT_TAG);
        fragment.title = getString(R.string.handset_promotion_pop_title);
        fragments.add(fragment);

        FilterEntity filter = new FilterEntity();
        // getYear counts years from 1900, so adding 1900 gives the calendar year that ends the
        // range.
        filter.yearFilterFrom = 2000;
        filter.yearFilterTo = (Calendar.getInstance().getTime().getYear() + 1900);

        savedFr = fm.findFragmentByTag(YEAR_FRAGMENT_TAG);
        if (savedFr != null) {
            fragment = (BaseFragment) savedFr;
        } else {
            // Unlike the other pages, the year page combines popularity sort with the non-empty
            // year filter.
            fragment = GridContentFragment.newInstance(mCategoryId, DataService.VideoSortKind.Pop, filter);
        }
        fragment.setTag(YEAR_FRAGMENT_TAG);
        fragment.title = getString(R.string.handset_year_category_title);
        fragments.add(fragment);

        savedFr = fm.findFragmentByTag(FILTER_FRAGMENT_TAG);
        if (savedFr != null) {
            fragment = (BaseFragment) savedFr;
        } else {
            // Only this page uses a filterable fragment. It is kept in mFiltersFragment so dialog
            // results can reach it.
            fragment = GridFilterableContentFragment.newInstance(mCategoryId, DataService.VideoSortKind.Pop,
                    new FilterEntity());
        }
        fragment.setTag(FILTER_FRAGMENT_TAG);
        fragment.title = getString(R.string.handset_filters_category_title);
        mFiltersFragment = fragment;
        fragments.add(fragment);
        return fragments;
    }


    @Override
    public void onCreateMenuItems(List<AActionBarMenuItem> items) {
        items.add(new AActionBarMenuItem(ID_ACTION_BAR_HOME,
                getString(R.string.action_bar_menu_home_item)));
        items.add(new AActionBarMenuItem(ABOUT, getString(R.string.about)));
    }

    @Override
    public void onItemClick(int itemId) {
        switch (itemId) {
            case ID_ACTION_BAR_HOME:
                goHome();
                break;
            case ID_ACTION_BAR_SWITCH_TO_LIST: {
                // getRealCurrentItem gives the index among the four pages. Index 3 is the filter
                // page, which must stay filterable after a switch so that its dialogs still work.
                int rCP = mViewPager.getRealCurrentItem();
                Fragment f = mAdapter.getItem(rCP);
                if (f instanceof BaseContentFragment) {
                    BaseContentFragment bf = (BaseContentFragment) f;
                    // Sort and filter are copied so the list shows the same query the grid showed.
                    DataService.VideoSortKind sort = bf.mSort;
                    FilterEntity filter = bf.mFilter;
                    BaseContentFragment newFragment;
                    if (rCP == 3) {
                        newFragment = ListFilterableContentFragment.newInstance(mCategoryId, sort,
                                filter);
                        mFiltersFragment = newFragment;
                    } else {
                        newFragment = ListContentFragment.newInstance(mCategoryId, sort, filter);
                    }
                    newFragment.title = bf.title;
                    // Keeping the old tag lets initFragments find this fragment again after
                    // recreation.
                    newFragment.setTag(bf.tag());
                    mAdapter.replaceFragmetns(mViewPager, bf, newFragment);
                    // Rebuilding the items calls onCreateItems again, which now finds a list
                    // fragment and offers the grid button.
                    mActionBar.updateItems();
                }
                break;
            }
            case ABOUT:
                showAbout();
                break;
            case ID_ACTION_BAR_SWITCH_TO_GRID: {
                int rCP = mViewPager.getRealCurrentItem();
                Fragment f = mAdapter.getItem(rCP);
                if (f instanceof BaseContentFragment) {
                    BaseContentFragment bf = (BaseContentFragment) f;
                    BaseContentFragment newFragment;
                    if (rCP == 3) {
                        newFragment = GridFilterableContentFragment.newInstance(mCategoryId,
                                bf.mSort, bf.mFilter);
                        mFiltersFragment = newFragment;
                    } else {
                        newFragment = GridContentFragment.newInstance(mCategoryId, bf.mSort,
                                bf.mFilter);
                    }
                    newFragment.title = bf.title;
                    newFragment.setTag(bf.tag());
                    mAdapter.replaceFragmetns(mViewPager, bf, newFragment);
                    mActionBar.updateItems();
                }
                break;
            }
        }
    }

    @Override
    public String getActionBarTitle() {
        // Returns an empty title when initArgs found no category.
        return mCategory != null ? mCategory.Title : "";
    }

    @Override
    public boolean isBackSupport() {
        return true;
    }

    @Override
    public void onHomeClicked() {
        // Home returns to the first page from any other page, and closes the activity only when
        // already on the first page.
        int rCP = mViewPager.getRealCurrentItem();
        if (rCP > 0) {
            mViewPager.setCurrentItem(0, true);
        } else finish();
    }

    @Override
    public void onCreateItems(List<AActionBarItem> items) {
        int rCP = mViewPager.getRealCurrentItem();
        Fragment f = mAdapter.getItem(rCP);
        switch (rCP) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Both list variants count as list layout. An index outside 0 to 3 adds no toggle
                // at all.
                if (f instanceof ListContentFragment || f instanceof ListFilterableContentFragment) {
                    items.add(gridItem);
                } else {
                    items.add(listItem);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogItemClick(String tag, int position) {
        // Does nothing until initFragments has set the filter page. Otherwise the tag and position
        // are handed to that page to apply.
        if (mFiltersFragment != null) {
            BaseFilterableContentFragment fragment = (BaseFilterableContentFragment) mFiltersFragment;
            fragment.onDialogItemClick(tag, position);
        }
    }
}
