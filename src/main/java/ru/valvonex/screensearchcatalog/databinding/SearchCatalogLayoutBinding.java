/*
 * Abstract data-binding class for the search catalog layout. It holds nine views of the inflated
 * layout as final fields, plus three bindable state variables for focus, query and icon; the
 * subclass implements the setters for those variables. The static inflate and bind factories all
 * resolve to R.layout.search_catalog_layout and use DataBindingUtil's default component when the
 * caller passes none. A caller first obtains a binding from one of these factories, then sets the
 * states. The getters return whatever the last setter stored.
 */
package ru.valvonex.screensearchcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SearchFocusState;
import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.screensearchcatalog.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.input.UiKitInput;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabs;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public abstract class SearchCatalogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blurerContainer;

  @NonNull
  public final UiKitButton cancel;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final Space listTopSpace;

  @NonNull
  public final UiKitViewPager pager;

  @NonNull
  public final UiKitRecyclerView recyclerSuggest;

  @NonNull
  public final UiKitInput searchInput;

  @NonNull
  public final LinearLayout showAllResults;

  @NonNull
  public final UiKitTabs tabs;

  /**
   * Written by the subclass setter and read back by getFocusState; null is allowed and is treated
   * downstream as not focused.
   */
  @Bindable
  public SearchFocusState mFocusState;

  @Bindable
  public SearchQueryState mQueryState;

  @Bindable
  public SearchQueryIconState mIconState;

  /**
   * The subclass passes the views taken from its mapped bindings array in exactly this parameter
   * order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public SearchCatalogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blurerContainer, UiKitButton cancel, View contentOverlay, Space listTopSpace,
      UiKitViewPager pager, UiKitRecyclerView recyclerSuggest, UiKitInput searchInput,
      LinearLayout showAllResults, UiKitTabs tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurerContainer = blurerContainer;
    this.cancel = cancel;
    this.contentOverlay = contentOverlay;
    this.listTopSpace = listTopSpace;
    this.pager = pager;
    this.recyclerSuggest = recyclerSuggest;
    this.searchInput = searchInput;
    this.showAllResults = showAllResults;
    this.tabs = tabs;
  }

  /**
   * The implementation in this document stores the value in mFocusState, marks it dirty and
   * requests a rebind, so the views change on the next binding pass, not immediately.
   */
  public abstract void setFocusState(@Nullable SearchFocusState focusState);

  @Nullable
  public SearchFocusState getFocusState() {
    return mFocusState;
  }

  public abstract void setQueryState(@Nullable SearchQueryState queryState);

  @Nullable
  public SearchQueryState getQueryState() {
    return mQueryState;
  }

  public abstract void setIconState(@Nullable SearchQueryIconState iconState);

  @Nullable
  public SearchQueryIconState getIconState() {
    return mIconState;
  }

  /**
   * Same as the four-argument form, but with the default binding component.
   */
  @NonNull
  public static SearchCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates search_catalog_layout into root (attached if attachToRoot is true)
    // and returns the binding created for it, cast to this type.
    return ViewDataBinding.<SearchCatalogLayoutBinding>inflateInternal(inflater, R.layout.search_catalog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent, so the caller
    // must add it to a container.
    return ViewDataBinding.<SearchCatalogLayoutBinding>inflateInternal(inflater, R.layout.search_catalog_layout, null, false, component);
  }

  @NonNull
  public static SearchCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that has already been inflated from search_catalog_layout instead of inflating a
   * new one.
   */
  public static SearchCatalogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCatalogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from search_catalog_layout; the layout id passed here tells the
    // binding lookup which binding class to build.
    return (SearchCatalogLayoutBinding)bind(component, view, R.layout.search_catalog_layout);
  }
}
