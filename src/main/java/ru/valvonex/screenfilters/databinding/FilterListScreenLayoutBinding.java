/*
 * Declares the typed view references for filter_list_screen_layout and the static entry points
 * that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's resource id. The bind overloads wrap a view that has already been inflated, and the
 * concrete subclass fills the fields through the protected constructor. Every view field is
 * @NonNull, so callers use them without null checks.
 */
package ru.valvonex.screenfilters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenfilters.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCounter;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class FilterListScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitGridLayout filtersContainer;

  @NonNull
  public final UiKitCounter loader;

  @NonNull
  public final FrameLayout overlayBottom;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final UiKitRecyclerView rvFilterItems;

  @NonNull
  public final View shadowFiltersBottom;

  @NonNull
  public final UiKitButton showResultsButton;

  @NonNull
  public final UiKitToolbar tbFilter;

  /**
   * The fields are final and set only here. _localFieldCount tells the base class how many
   * observable local fields the subclass tracks; FilterListScreenLayoutBindingImpl passes 0.
   */
  protected FilterListScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitGridLayout filtersContainer, UiKitCounter loader,
      FrameLayout overlayBottom, View overlayTop, UiKitRecyclerView rvFilterItems,
      View shadowFiltersBottom, UiKitButton showResultsButton, UiKitToolbar tbFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersContainer = filtersContainer;
    this.loader = loader;
    this.overlayBottom = overlayBottom;
    this.overlayTop = overlayTop;
    this.rvFilterItems = rvFilterItems;
    this.shadowFiltersBottom = shadowFiltersBottom;
    this.showResultsButton = showResultsButton;
    this.tbFilter = tbFilter;
  }

  @NonNull
  public static FilterListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; the overload below accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false, LayoutInflater uses root only to build layout
    // params and does not add the inflated view to it.
    return ViewDataBinding.<FilterListScreenLayoutBinding>inflateInternal(inflater, R.layout.filter_list_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<FilterListScreenLayoutBinding>inflateInternal(inflater, R.layout.filter_list_screen_layout, null, false, component);
  }

  public static FilterListScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterListScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from the view's tag through the data binder
    // mapper. A view without a tag throws RuntimeException there, and the cast relies on the
    // mapper returning a FilterListScreenLayoutBinding.
    return (FilterListScreenLayoutBinding)bind(component, view, R.layout.filter_list_screen_layout);
  }
}
