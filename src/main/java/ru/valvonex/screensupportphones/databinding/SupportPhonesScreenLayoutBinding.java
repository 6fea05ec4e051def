/*
 * Declares the view references of the support phones screen layout: a container, a bottom sheet
 * grid, a coordinator and a recycler view. The constructor hands the binding bookkeeping to
 * ViewDataBinding and stores each view in a final field, so callers reach the views directly
 * without looking them up by id.
 */
package ru.valvonex.screensupportphones.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class SupportPhonesScreenLayoutBinding extends ViewDataBinding {

    public SupportPhonesScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout arrowdownContainer, UiKitGridLayout bottomSheet, CoordinatorLayout coordinator, UiKitRecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);

        this.arrowdownContainer = arrowdownContainer;
        this.bottomSheet = bottomSheet;
        this.coordinator = coordinator;
        this.recycler = recycler;
    }

    @NonNull
    public final FrameLayout arrowdownContainer;
    @NonNull
    public final UiKitGridLayout bottomSheet;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final UiKitRecyclerView recycler;
}
