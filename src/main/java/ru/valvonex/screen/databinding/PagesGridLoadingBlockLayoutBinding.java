/*
 * Typed handle for the pages_grid_loading_block_layout layout, exposing its single
 * UiKitRecyclerView as loadingList and no variables. The bind and inflate overloads all resolve to
 * ViewDataBinding.bind or inflateInternal with that layout resource. They supply DataBindingUtil's
 * default component when the caller passes none. The subclass created for the layout fills
 * loadingList.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesGridLoadingBlockLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. In the concrete binding it is the layout's root view itself.
   */
  @NonNull
  public final UiKitRecyclerView loadingList;

  public PagesGridLoadingBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView loadingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingList = loadingList;
  }

  public static PagesGridLoadingBlockLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagesGridLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesGridLoadingBlockLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes this layout id resolves to this binding type.
    return (PagesGridLoadingBlockLayoutBinding)bind(bindingComponent, view, R.layout.pages_grid_loading_block_layout);
  }

  @Deprecated
  @NonNull
  public static PagesGridLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing attachToRoot true adds the inflated view to root. With false, a non-null root only
    // lends its layout parameters.
    return (PagesGridLoadingBlockLayoutBinding)inflateInternal(inflater, R.layout.pages_grid_loading_block_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PagesGridLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesGridLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null, so the root gets no layout parameters from one and is returned detached.
    return (PagesGridLoadingBlockLayoutBinding)inflateInternal(inflater, R.layout.pages_grid_loading_block_layout, null, false, bindingComponent);
  }
}
