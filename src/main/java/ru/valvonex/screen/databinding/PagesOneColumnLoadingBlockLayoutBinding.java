/*
 * Gives typed ways to get a binding for the pages_one_column_loading_block_layout layout, either
 * by attaching to a view that is already inflated or by inflating the layout fresh. The only named
 * child it exposes is the loading recycler list, and it declares no variables. Each overload
 * without a component argument fills in the default component and forwards to the overload that
 * takes one, which calls the ViewDataBinding base helper for this layout id.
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

public abstract class PagesOneColumnLoadingBlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView loadingList;

  public PagesOneColumnLoadingBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView loadingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingList = loadingList;
  }

  public static PagesOneColumnLoadingBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesOneColumnLoadingBlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view was built from this layout.
    return (PagesOneColumnLoadingBlockLayoutBinding)bind(component, view, R.layout.pages_one_column_loading_block_layout);
  }

  @NonNull
  public static PagesOneColumnLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesOneColumnLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters, and the returned root stays
    // detached.
    return (PagesOneColumnLoadingBlockLayoutBinding)inflateInternal(inflater, R.layout.pages_one_column_loading_block_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PagesOneColumnLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesOneColumnLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached, so the caller adds it to a hierarchy.
    return (PagesOneColumnLoadingBlockLayoutBinding)inflateInternal(inflater, R.layout.pages_one_column_loading_block_layout, null, false, component);
  }
}
