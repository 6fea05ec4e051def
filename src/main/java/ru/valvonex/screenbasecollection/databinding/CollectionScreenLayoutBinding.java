/*
 * Declares the collection screen binding as an abstract base: it receives thirteen view references
 * and keeps them in public final fields. It also exposes four state variables, filters, header,
 * sort data and sort selection, whose setters a subclass implements. The constructor passes the
 * binding component, root and local field count to ViewDataBinding before assigning the views, so
 * each view field is set once. Of the four variables, only the header has a getter here.
 */
package ru.valvonex.screenbasecollection.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class CollectionScreenLayoutBinding extends ViewDataBinding {

    /**
     * These four public fields each start as null and hold whatever the subclass setters store.
     */
    public ru.valvonex.models.screen.state.CollectionFiltersInfoState mFilters;

    public ru.valvonex.models.screen.state.CollectionHeaderState mHeader;

    public ru.valvonex.models.screen.state.CollectionSortDataState mSort;

    public ru.valvonex.models.screen.state.CollectionSortCheckedState mSortSelection;

    /**
     * The view arguments come in alphabetical order of their field names. A subclass must pass
     * them in that same order, because about, subtitle and title all share the type UiKitTextView,
     * so swapping them would still compile.
     */
    public CollectionScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTextView about
        , com.google.android.material.appbar.AppBarLayout appBar
        , ru.valvonex.uikit.UiKitAspectRatioLayout brandingContainer
        , android.widget.ImageView brandingImage
        , android.widget.RelativeLayout filterSortContainer
        , ru.valvonex.uikit.UiKitButton filtersButton
        , ru.valvonex.uikit.grid.UiKitGridLayout header
        , androidx.coordinatorlayout.widget.CoordinatorLayout layoutSaveStateId
        , ru.valvonex.uikit.recycler.UiKitRecyclerView recycler
        , ru.valvonex.uikit.UiKitArrowButton sortPopupAnchor
        , ru.valvonex.uikit.UiKitTextView subtitle
        , ru.valvonex.uikit.UiKitTextView title
        , ru.valvonex.uikit.toolbar.UiKitToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.appBar = appBar;
        this.brandingContainer = brandingContainer;
        this.brandingImage = brandingImage;
        this.filterSortContainer = filterSortContainer;
        this.filtersButton = filtersButton;
        this.header = header;
        this.layoutSaveStateId = layoutSaveStateId;
        this.recycler = recycler;
        this.sortPopupAnchor = sortPopupAnchor;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    public final ru.valvonex.uikit.UiKitTextView about;

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final ru.valvonex.uikit.UiKitAspectRatioLayout brandingContainer;

    public final android.widget.ImageView brandingImage;

    public final android.widget.RelativeLayout filterSortContainer;

    public final ru.valvonex.uikit.UiKitButton filtersButton;

    public final ru.valvonex.uikit.grid.UiKitGridLayout header;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutSaveStateId;

    public final ru.valvonex.uikit.recycler.UiKitRecyclerView recycler;

    public final ru.valvonex.uikit.UiKitArrowButton sortPopupAnchor;

    public final ru.valvonex.uikit.UiKitTextView subtitle;

    public final ru.valvonex.uikit.UiKitTextView title;

    public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;

    public abstract void setFilters(ru.valvonex.models.screen.state.CollectionFiltersInfoState Filters);

    public abstract void setHeader(ru.valvonex.models.screen.state.CollectionHeaderState Header);

    /**
     * Returns the header field as it stands, so callers must handle null before any header is
     * assigned.
     */
    @Nullable
    public ru.valvonex.models.screen.state.CollectionHeaderState getHeader() {
        return mHeader;
    }

    public abstract void setSort(ru.valvonex.models.screen.state.CollectionSortDataState Sort);

    public abstract void setSortSelection(ru.valvonex.models.screen.state.CollectionSortCheckedState SortSelection);

}
