/*
 * Builds the content filter drawer in one static call. It inflates the drawer layout into the
 * given root, then connects a sort-type popup, an expandable filter list and the floating action
 * button to the presenter, adapter and listeners the caller supplies. The presenter holds the sort
 * titles and the selected sort index, and the adapter keeps the filter selections and collapsed
 * groups. Opening the drawer hides the button, and closing it shows the button again. The only
 * state kept between calls is a weak reference to the last sort popup, so a rebuilt drawer can
 * take its place.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import java.lang.ref.WeakReference;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.ContentFilterDrawerLayoutBinding;
import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterExpandableListAdapter;
import ru.valvonex.client.view.widget.DrawerPanelLayout;

public class ContentFilterDrawerPanel {

    /**
     * Points to the popup built by the most recent obtain call; because the reference is weak, it
     * does not keep that window alive once nothing else holds it.
     */
    private static WeakReference<ListPopupWindow> sSortPopupRefernce = null;

    /**
     * Private so that the class is used only through its static obtain methods.
     */
    private ContentFilterDrawerPanel(){

    };

    public static DrawerPanelLayout obtain(Context context, ViewGroup rootViewGroup, FloatingActionButton fabView, ContentFilterPresenter presenter,
                                           FilterExpandableListAdapter adapter, View.OnClickListener onApplyClickListener, View.OnClickListener onCancelClickListener,
                                           View.OnClickListener fabClickListener) {
        // Delegates with no extra child-click listener; the adapter still records the selection.
        return obtain(context, rootViewGroup, fabView, presenter, adapter, onApplyClickListener, onCancelClickListener, null, fabClickListener);
    }

    public static DrawerPanelLayout obtain(Context context, ViewGroup rootViewGroup, FloatingActionButton fabView, ContentFilterPresenter presenter,
                                           FilterExpandableListAdapter adapter, View.OnClickListener onApplyClickListener, View.OnClickListener onCancelClickListener,
                                           ExpandableListView.OnChildClickListener onChildClickListener, View.OnClickListener fabClickListener) {

        // Attaches the inflated layout to rootViewGroup immediately, so the caller gets a drawer
        // that is already in the view tree.
        final ContentFilterDrawerLayoutBinding filterLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.content_filter_drawer_layout, rootViewGroup, true);

        filterLayoutBinding.contentFilterDrawer.setStateChangeListener(new DrawerPanelLayout.DrawerPanelStateChangeListener() {
            @Override
            public void onPanelStateChanged(boolean isOpen) {
                if (isOpen) {
                    fabView.hide();
                } else {
                    fabView.show();
                }
            }
        });

        final String[] spinnerTitles = presenter.getSpinnerTitles();
        // The presenter's selected index must lie within the titles array; for example, index 1 of
        // three titles shows the second title.
        filterLayoutBinding.sortTypeTitle.setText(spinnerTitles[presenter.getSpinnerSelectedIndex()]);

        final ListAdapter sortTypesAdapter = new ArrayAdapter<String>(context, R.layout.content_filter_spinner_dropdown_item, spinnerTitles) {
            @NonNull
            @Override public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                final View view = super.getView(position, convertView, parent);
                // Marks the row of the selected sort type; a reused row is reset.
                view.setActivated(position == presenter.getSpinnerSelectedIndex());
                return view;
            }
        };

        // If an earlier popup is still reachable, it is dismissed. If it was showing, the new
        // popup is shown in its place, so rebuilding the drawer keeps the sort list open.
        boolean sortListPopupIsShowing = false;
        if (sSortPopupRefernce != null) {
            final ListPopupWindow preWindow = sSortPopupRefernce.get();
            if (preWindow != null) {
                sortListPopupIsShowing = preWindow.isShowing();
                preWindow.dismiss();
            }
        }
        final ListPopupWindow sortListPopup = new ListPopupWindow(context);
        sortListPopup.setAnchorView(filterLayoutBinding.sortPopupAnchor);
        sortListPopup.setModal(true);
        sortListPopup.setAdapter(sortTypesAdapter);
        sortListPopup.setWidth(context.getResources().getDimensionPixelSize(R.dimen.spinner_dropdown_width));
        sortListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the activated mark from every row currently shown so that none keeps the
                // old selection; getView later marks the row that matches the new index.
                for (int i =0; i < parent.getChildCount(); i++){
                    final View child = parent.getChildAt(i);
                    if (child != null) {
                        child.setActivated(false);
                    }
                }
                filterLayoutBinding.sortTypeTitle.setText(spinnerTitles[position]);
                // The index is stored in the presenter before dismissing because getView reads it
                // from there on later draws.
                presenter.setSpinnerSelectedIndex(position);
                sortListPopup.dismiss();
            }
        });
        if (sortListPopupIsShowing){
            sortListPopup.show();
        }

        // Stored only after the new popup is fully set up, so the next obtain call dismisses this
        // one.
        sSortPopupRefernce = new WeakReference<>(sortListPopup);

        filterLayoutBinding.expandableList.setAdapter(adapter);
        filterLayoutBinding.expandableList.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        // Seeds the adapter with the presenter's initial filter choices before any click can
        // arrive.
        adapter.setDefaultSelectedPositions(presenter.getDefaultSelectedPositions());

        filterLayoutBinding.expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                adapter.setSelectedPosition(groupPosition, childPosition);
                if (onChildClickListener != null){
                    onChildClickListener.onChildClick(parent, v, groupPosition, childPosition, id);
                }
                // Returning true marks the click as handled, after the adapter has recorded it and
                // the optional listener has run.
                return true;
            }
        });

        filterLayoutBinding.expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Mirrors expansion into the adapter so that it tracks which groups are collapsed.
                adapter.setGroupCollapsed(groupPosition, false);
            }
        });

        filterLayoutBinding.expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                adapter.setGroupCollapsed(groupPosition, true);
            }
        });

        filterLayoutBinding.filterButtonCancel.setOnClickListener(onCancelClickListener);

        filterLayoutBinding.filterButtonApply.setOnClickListener(onApplyClickListener);

        fabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fabClickListener != null) {
                    fabClickListener.onClick(v);
                }
                // Opening the panel fires the state listener above, which hides this button while
                // the drawer is open.
                filterLayoutBinding.contentFilterDrawer.openPanel();
            }
        });

        filterLayoutBinding.sortTypeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortListPopup.show();
            }
        });

        // Returns the drawer panel rather than the binding root, so callers can control the panel
        // directly.
        return filterLayoutBinding.contentFilterDrawer;
    }
}
