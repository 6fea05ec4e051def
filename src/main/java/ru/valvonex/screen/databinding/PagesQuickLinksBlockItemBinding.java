/*
 * Exposes the views of the pages_quick_links_block_item layout, a scrollable list and a title,
 * together with the BlockState bound to them, plus factory methods that inflate the layout or
 * attach to an existing view. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to the matching overload that takes one. That overload calls
 * the ViewDataBinding base with this layout's id. The concrete subclass receives the two views
 * through the constructor and implements setState, while getState simply returns the field that
 * setState writes.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesQuickLinksBlockItemBinding extends ViewDataBinding {
  @NonNull public final UiKitRecyclerView list;

  @NonNull public final UiKitTextView title;

  /**
   * Written by the subclass's setState, which also queues a rebind; assigning the field directly
   * changes nothing on screen until some other rebind runs.
   */
  @Bindable public BlockState mState;

  public PagesQuickLinksBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  @NonNull
  public static PagesQuickLinksBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout params, and the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesQuickLinksBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagesQuickLinksBlockItemBinding>inflateInternal(inflater, R.layout.pages_quick_links_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesQuickLinksBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesQuickLinksBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false inflate the layout standalone, without parent layout
    // params.
    return ViewDataBinding.<PagesQuickLinksBlockItemBinding>inflateInternal(inflater, R.layout.pages_quick_links_block_item, null, false, component);
  }

  public static PagesQuickLinksBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesQuickLinksBlockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts the result to this type.
    return (PagesQuickLinksBlockItemBinding)bind(component, view, R.layout.pages_quick_links_block_item);
  }
}
