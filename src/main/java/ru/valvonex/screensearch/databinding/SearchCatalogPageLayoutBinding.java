/*
 * Exposes the single result list of a search catalog page, with static factories that inflate the
 * page layout or attach to an existing view of it. The layout declares no state variables, so the
 * binding only gives callers a typed reference to the recycler view, fixed once by the subclass
 * constructor.
 */
package ru.valvonex.screensearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screensearch.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class SearchCatalogPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView searchResultRecycler;

  /**
   * _localFieldCount is passed straight to the base class. The subclass passes 0 because it
   * observes nothing.
   */
  protected SearchCatalogPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView searchResultRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultRecycler = searchResultRecycler;
  }

  @NonNull
  public static SearchCatalogPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCatalogPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCatalogPageLayoutBinding>inflateInternal(inflater, R.layout.search_catalog_page_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root comes back detached and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static SearchCatalogPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCatalogPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCatalogPageLayoutBinding>inflateInternal(inflater, R.layout.search_catalog_page_layout, null, false, component);
  }

  public static SearchCatalogPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an already inflated page view using the given component.
   */
  @Deprecated
  public static SearchCatalogPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchCatalogPageLayoutBinding)bind(component, view, R.layout.search_catalog_page_layout);
  }
}
