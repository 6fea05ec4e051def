/*
 * Holds typed references to the views of the catalog filter screen layout, so callers can reach
 * them without lookups. The abstract class only stores what its constructor is given. A subclass
 * resolves the views from the inflated root and passes them up, while ViewDataBinding keeps the
 * root and the rebind machinery.
 */
package ru.valvonex.screencatalogfilters.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class CatalogFilterScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitButton clearFiltersButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final UiKitRecyclerView list;

  @NonNull
  public final UiKitGridLayout overlayBottom;

  @NonNull
  public final UiKitButton showResultsButton;

  @NonNull
  public final UiKitToolbar toolbar;

  public final View overlay;

  /**
   * The arguments arrive in the order the subclass casts them from its bindings array. Each one is
   * stored once and never reassigned, because every field is final.
   */
  public CatalogFilterScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, UiKitButton clearFiltersButton,
      CoordinatorLayout coordinatorLayout, View overlay, UiKitRecyclerView list,
      UiKitGridLayout overlayBottom, UiKitButton showResultsButton, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.appBar = appBar;
    this.clearFiltersButton = clearFiltersButton;
    this.coordinatorLayout = coordinatorLayout;
    this.list = list;
    this.overlayBottom = overlayBottom;
    this.showResultsButton = showResultsButton;
    this.toolbar = toolbar;
  }
}
