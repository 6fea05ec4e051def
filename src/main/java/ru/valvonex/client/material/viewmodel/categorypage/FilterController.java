/*
 * Connects a filter drawer and a top-selector app bar label to a ContentFilterPresenter, relaying
 * the user's choices to an optional FilterDrawerCallbacks. The constructor registers the presenter
 * listeners first and only then calls initFilterData, so anything the presenter reports during
 * that call already reaches the adapter and the app bar. The adapter's mParentList is the shared
 * working copy of the filter. Genre reloads, item clicks and resets change it in place and then
 * hand it back through setData. The apply and reset buttons close the drawer and then compare that
 * list with the presenter's data to decide whether to notify.
 */
package ru.valvonex.client.material.viewmodel.categorypage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.databinding.ContentFilterDrawerLayoutBinding;
import ru.valvonex.client.material.listeners.LoadGenresListener;
import ru.valvonex.client.material.listeners.UpdateFilterAdapterListener;
import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterExpandableRecyclerAdapter;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.client.view.widget.TopSelectorDialogController;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.utils.ArrayUtils;

/**
 * Acts as the adapter's item click listener, so every tap on a child row lands in onItemClick.
 */
public final class FilterController implements FilterExpandableRecyclerAdapter.OnItemClickListener {
    private final DrawerLayout mDrawerLayout;
    public final NavigationView mNavigationView;

    /**
     * May be null; every use below is guarded, so the controller also works without a listener.
     */
    final FilterDrawerCallbacks mFilterDrawerCallbacks;
    @NonNull
    final FilterExpandableRecyclerAdapter mFilterExpandableRecyclerAdapter;

    @NonNull
    final ContentFilterPresenter mContentFilterPresenter;

    public FilterController(@NonNull final Activity activity,
                            @NonNull final ContentFilterPresenter contentFilterPresenter,
                            @NonNull final DrawerLayout drawerLayout,
                            @NonNull final ListPopupWindow listPopupWindow,
                            @NonNull final ContentFilterDrawerLayoutBinding layoutBinding,
                            @NonNull final TextView topSelectorTextView,
                            final boolean isCategoriesTopSelector,
                            final CatalogType catalogType,
                            final FilterDrawerCallbacks callbacks,
                            final int appVersion) {
        mDrawerLayout = drawerLayout;
        mNavigationView = layoutBinding.contentFilterDrawer;
        mContentFilterPresenter = contentFilterPresenter;

        mFilterDrawerCallbacks = callbacks;

        // Starts empty; rows arrive only through setData, either from the presenter's update
        // listener or from the methods here.
        mFilterExpandableRecyclerAdapter = new FilterExpandableRecyclerAdapter(new ArrayList<>(), this);

        contentFilterPresenter.setAppVersion(appVersion);

        contentFilterPresenter.setUpdateFilterAdapterListener(new UpdateFilterAdapterListener() {
            @Override
            public void updateAdapter(final List<FilterItem> filterItems) {
                mFilterExpandableRecyclerAdapter.setData(filterItems);
            }
        });

        // Runs on each genre load: it rebuilds the app bar label and tap handler from a fresh
        // snapshot of presenter state.
        contentFilterPresenter.setLoadGenresListener(new LoadGenresListener() {
            @Override
            public void onLoadGenres$49022f45() {
                // The pair holds parallel arrays: first has the labels and second has the ids at
                // the same positions. The snapshot is captured by the dialog callbacks below, so
                // they keep these values until the next load.
                final Pair<String[], int[]> topSelectorData = mContentFilterPresenter.getTopSelectorData();
                final SparseBooleanArray checkedItems = mContentFilterPresenter.getCheckedItems();
                final int categoryId = mContentFilterPresenter.getCategoryId();
                final int genreId = mContentFilterPresenter.getGenreId();
                final TopSelectorDialogController.FilterAppBarCallbacks appBarCallbacks = new TopSelectorDialogController.FilterAppBarCallbacks() {
                    @Override
                    public void onFilterSubmit(@NonNull final SparseBooleanArray checkedItems, final int filterItemId) {
                        if (callbacks != null) {
                            // On the MAIN catalog the whole drawer list is compared. Otherwise the
                            // id at the presenter's current selector index is compared with the id
                            // at the first checked key: with ids {10, 20, 30}, index 1 and checked
                            // key 2, 20 != 30 gives true and the choice is applied.
                            final boolean notSameData = catalogType == CatalogType.MAIN ? isNotSameData()
                                    : ((int[]) mContentFilterPresenter.getTopSelectorData().second)[mContentFilterPresenter.getTopSelectorIndex()]
                                    != ((int[]) mContentFilterPresenter.getTopSelectorData().second)[checkedItems.keyAt(checkedItems.indexOfValue(true))];
                            if (notSameData) {
                                // One slot for each entry in checkedItems, whatever its value. A
                                // key outside the id array leaves 0 in its slot: keys {0, 2} over
                                // ids {5, 7, 9} give {5, 9}.
                                final int[] checkedItemsArray = new int[checkedItems.size()];
                                // The item with filter id 4 takes the multi-select path: checked
                                // positions are stored in the presenter and their ids are sent as
                                // an array. Any other item sends the single id at the first
                                // checked position, together with the catalog type.
                                if (filterItemId == 4) {
                                    mContentFilterPresenter.setCheckedItems(checkedItems);
                                    for (int i = 0; i < checkedItems.size(); i++) {
                                        final int key = checkedItems.keyAt(i);
                                        if (ArrayUtils.inRange(topSelectorData.second, key)) {
                                            checkedItemsArray[i] = topSelectorData.second[key];
                                        }
                                    }
                                    callbacks.onFilterAppBarApply(checkedItemsArray);
                                } else {
                                    callbacks.onFilterAppBarApply(topSelectorData.second[checkedItems.keyAt(checkedItems.indexOfValue(true))], catalogType);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFilterCancel() {
                        if (callbacks != null) {
                            callbacks.onFilterAppBarCancel();
                        }
                    }
                };
                final String text;
                final View.OnClickListener listener;
                if (isCategoriesTopSelector) {
                    // A negative index from indexOf is clamped to 0, so an unknown category shows
                    // the first label.
                    text = topSelectorData.first[Math.max(ArrayUtils.indexOf(topSelectorData.second, categoryId), 0)];
                    listener = v -> {
                        if (callbacks != null) {
                            callbacks.onFilterAppBarTap();
                        }
                        // Pre-checks every position whose id equals the current category, so the
                        // dialog opens with the current choice marked.
                        final SparseBooleanArray array = new SparseBooleanArray(1);
                        for (int i = 0; i < topSelectorData.second.length; i++) {
                            if (topSelectorData.second[i] == categoryId) {
                                array.put(i, true);
                            }
                        }
                        TopSelectorDialogController.showCategoriesSelector(activity, topSelectorData.first, array, appBarCallbacks);
                    };
                } else {
                    // More than one checked genre shows a count-formatted string resource.
                    // Otherwise the label of the current genre id is shown, with the same clamp to
                    // the first label.
                    final boolean isMultiChecked = checkedItems != null && checkedItems.size() > 1;
                    if (isMultiChecked) {
                        text = activity.getString(2131821280, String.valueOf(checkedItems.size()));
                    } else {
                        text = topSelectorData.first[Math.max(ArrayUtils.indexOf(topSelectorData.second, genreId), 0)];
                    }
                    listener = v -> {
                        if (callbacks != null) {
                            callbacks.onFilterAppBarTap();
                        }
                        TopSelectorDialogController.showGenresSelector(activity, topSelectorData.first, categoryId, checkedItems, appBarCallbacks);
                    };
                }
                // An empty label keeps the previous text, but the click listener is always
                // replaced.
                if (!TextUtils.isEmpty(text)) {
                    topSelectorTextView.setText(text);
                }
                topSelectorTextView.setOnClickListener(listener);
                // Categories mode swaps the first item with filter id 4 for the genres of the
                // category id that the presenter holds now; the loop stops after that swap.
                if (isCategoriesTopSelector) {
                    final FilterController filterController = FilterController.this;
                    final int actualCategoryId = mContentFilterPresenter.getCategoryId();
                    final List<FilterItem> parentList = filterController.mFilterExpandableRecyclerAdapter.mParentList;
                    for (int i = 0; i < parentList.size(); i++) {
                        final FilterItem filterItem = parentList.get(i);
                        if (filterItem.mFilterId == 4) {
                            parentList.set(i, filterController.mContentFilterPresenter.getGenresForCategoryId(actualCategoryId));
                            filterController.mFilterExpandableRecyclerAdapter.setData(parentList);
                            break;
                        }
                    }
                }
            }
        });
        contentFilterPresenter.initFilterData();
        final WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(activity.getBaseContext());
        layoutManager.mTag = getClass().toString() + " FilterExpandableRecyclerAdapter";
        layoutBinding.expandableList.setLayoutManager(layoutManager);
        layoutBinding.expandableList.setHasFixedSize(true);
        layoutBinding.expandableList.setAdapter(mFilterExpandableRecyclerAdapter);
        final Context context = activity.getBaseContext();
        final TextView sortTypeTitle = layoutBinding.sortTypeTitle;
        final View sortPopupAnchor = layoutBinding.sortPopupAnchor;
        final FilterItem sortFilterItem = contentFilterPresenter.getSortFilterItem();
        final List<CharSequence> list = Arrays.asList(sortFilterItem.mData);
        // Each bound row is marked activated only when its position matches the presenter's
        // spinner index, so the highlight follows presenter state rather than view recycling.
        final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, 2131558467, list) {

            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                final View view = super.getView(position, convertView, parent);
                view.setActivated(position == contentFilterPresenter.getSpinnerSelectedIndex());
                return view;
            }
        };
        listPopupWindow.mDropDownAnchorView = sortPopupAnchor;
        listPopupWindow.setModal$1385ff();
        listPopupWindow.setAdapter(adapter);
        // The popup width is fixed from a dimension resource rather than measured from the rows.
        listPopupWindow.mDropDownWidth = context.getResources().getDimensionPixelSize(2131166462);
        // Clears the highlight on the visible rows, then shows the chosen label and marks that
        // position checked on the sort item. The popup closes whichever row was picked.
        listPopupWindow.mItemClickListener = (parent, view, position, id) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                final View child = parent.getChildAt(i);
                if (child != null) {
                    child.setActivated(false);
                }
            }
            sortTypeTitle.setText(list.get(position));
            sortFilterItem.setChecked(position);
            listPopupWindow.dismiss();
        };
        // The initial title comes from the presenter's index, which must fall inside the sort
        // list.
        sortTypeTitle.setText(list.get(contentFilterPresenter.getSpinnerSelectedIndex()));
        sortTypeTitle.setOnClickListener(v -> listPopupWindow.show());
        final View filterButtonApply = layoutBinding.filterButtonApply;
        // The cancel button works as a reset. onFilterReset is sent and the drawer closes on every
        // tap. Only a list that differs from the defaults is reset, its genres rebuilt for
        // category position 0, and onFilterCancel sent with the reset list.
        layoutBinding.filterButtonCancel.setOnClickListener(v -> {
            boolean resetAction = false;
            if (callbacks != null) {
                callbacks.onFilterReset();
            }
            close();
            final List<FilterItem> parentList = mFilterExpandableRecyclerAdapter.mParentList;
            if (!contentFilterPresenter.isDefaultFilterData(parentList)) {
                mFilterExpandableRecyclerAdapter.setData(contentFilterPresenter.setDefaultFilterData(parentList));
                updateGenres(0);
                resetAction = true;
            }
            if (resetAction && callbacks != null) {
                callbacks.onFilterCancel(mFilterExpandableRecyclerAdapter.mParentList);
            }
        });
        // onFilterSubmit is sent on every tap, while onFilterApply is sent only when the drawer
        // list differs from the presenter's stored filter.
        filterButtonApply.setOnClickListener(v -> {
            if (callbacks != null) {
                callbacks.onFilterSubmit();
            }
            close();
            if (isNotSameData() && callbacks != null) {
                callbacks.onFilterApply(mFilterExpandableRecyclerAdapter.mParentList);
            }
        });
    }

    /**
     * A click under the parent with filter id 2 rebuilds the genre item for the clicked child
     * position. Afterwards the genre item is never left with nothing checked: position 0 is
     * checked again and the adapter refreshed.
     */
    @Override
    public void onItemClick(final int parentPosition, final int childPosition) {
        final FilterItem parentFilterItem = mFilterExpandableRecyclerAdapter.mParentList.get(parentPosition);
        if (parentFilterItem != null) {
            if (parentFilterItem.mFilterId == 2) {
                updateGenres(childPosition);
            }
            if (mFilterDrawerCallbacks != null) {
                mFilterDrawerCallbacks.onFilterItemClicked(parentFilterItem);
            }
        }
        final List<FilterItem> parentList = mFilterExpandableRecyclerAdapter.mParentList;
        final FilterItem genreFilterItem = parentList.get(FilterItem.getIndexId$22875eb0(parentList));
        if (genreFilterItem.mCheckedItems.size() == 0) {
            genreFilterItem.setChecked(0);
            mFilterExpandableRecyclerAdapter.setData(parentList);
        }
    }

    boolean isNotSameData() {
        final List<FilterItem> currentData = mFilterExpandableRecyclerAdapter.mParentList;
        return !mContentFilterPresenter.isSameFilterData(currentData);
    }

    /**
     * The argument is a position within the category list, not a category id; compare
     * getGenresForCategoryId above. Without an item with filter id 4 nothing changes.
     */
    void updateGenres(final int category) {
        final List<FilterItem> parentList = mFilterExpandableRecyclerAdapter.mParentList;
        for (int i = 0; i < parentList.size(); i++) {
            final FilterItem parent = parentList.get(i);
            if (parent.mFilterId == 4) {
                final FilterItem genreFilterItem = mContentFilterPresenter.getGenresForCategory(category);
                parentList.set(i, genreFilterItem);
                mFilterExpandableRecyclerAdapter.setData(parentList);
                break;
            }
        }
    }

    /**
     * Open the drawer
     */
    public void open() {
        mDrawerLayout.openDrawer$53599cc9(mNavigationView);
    }

    /**
     * Close the drawer
     */
    public boolean close() {
        // Returns whether the drawer was open, so a caller can tell if this call closed anything.
        final boolean opened = mDrawerLayout.isDrawerOpen(mNavigationView);
        if (opened) {
            mDrawerLayout.closeDrawer$53599cc9(mNavigationView);
        }
        return opened;
    }

    public void toggle() {
        if (mDrawerLayout.isDrawerOpen(mNavigationView)) {
            close();
        } else {
            open();
        }
    }

    /**
     * Only the expanded or collapsed state of the groups is put in the bundle; the checked filter
     * values are not saved here.
     */
    public void saveInstanceState(@NonNull final Bundle outState) {
        outState.putSerializable("ExpandableRecyclerAdapter.ExpandedStateMap", mFilterExpandableRecyclerAdapter.generateExpandedStateMap());
    }

    public void restoreInstanceState(@NonNull final Bundle savedInstanceState) {
        mFilterExpandableRecyclerAdapter.onRestoreInstanceState(savedInstanceState);
    }
}
