/*
 * Exposes the views and state variables of the search catalog screen layout, with static factories
 * that either inflate that layout or attach to a view already inflated from it. The subclass
 * constructor hands in each view reference once, so the public view fields stay fixed for the life
 * of the binding. The three state variables are read here through getters but written only through
 * abstract setters, which the concrete binding implements to mark the matching views for refresh.
 * Callers inflate or bind first, then push focus, query and icon state through the setters.
 */
package ru.valvonex.screensearch.databinding;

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
import ru.valvonex.screensearch.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.input.UiKitInput;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

/**
 * Holds final references to nine views. The bindable fields below keep the values last passed to
 * the setters and stay null until then.
 */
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
  public final UiKitTabLayout tabs;

  @Bindable
  protected SearchFocusState mFocusState;

  @Bindable
  protected SearchQueryState mQueryState;

  @Bindable
  protected SearchQueryIconState mIconState;

  /**
   * The view arguments must arrive in this exact order. The subclass casts its mapped slots to
   * match, so reordering these parameters without changing that caller would put views into the
   * wrong fields.
   */
  protected SearchCatalogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blurerContainer, UiKitButton cancel, View contentOverlay, Space listTopSpace,
      UiKitViewPager pager, UiKitRecyclerView recyclerSuggest, UiKitInput searchInput,
      LinearLayout showAllResults, UiKitTabLayout tabs) {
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
   * The implementation stores the value, flags the cancel button for a visibility refresh and
   * schedules a rebind. Null is accepted and is later treated as not focused.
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

  @NonNull
  public static SearchCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the no-parent overload below, and both resolve the fixed
   * search_catalog_layout resource.
   */
  @NonNull
  @Deprecated
  public static SearchCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCatalogLayoutBinding>inflateInternal(inflater, R.layout.search_catalog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCatalogLayoutBinding>inflateInternal(inflater, R.layout.search_catalog_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from search_catalog_layout instead of inflating a new one.
   */
  public static SearchCatalogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCatalogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchCatalogLayoutBinding)bind(component, view, R.layout.search_catalog_layout);
  }
}
