/*
 * Gives typed access to the pages_fake_collection_block_item layout: its list and title views plus
 * a bindable BlockState. Each static bind or inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout resource. When no component is passed, it uses
 * DataBindingUtil's default component. The returned object is the concrete subclass, which
 * implements setState and updates the views.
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

public abstract class PagesFakeCollectionBlockItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView list;

  @NonNull
  public final UiKitTextView title;

  /**
   * Holds the last state handed to setState and is what getState returns. It is null until one is
   * set, and setState also accepts null.
   */
  @Bindable
  public BlockState mState;

  public PagesFakeCollectionBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  /**
   * The concrete subclass stores the value, marks it dirty and schedules a rebind. The views
   * therefore change on the next binding pass, not inside this call.
   */
  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  public static PagesFakeCollectionBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagesFakeCollectionBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesFakeCollectionBlockItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on this layout id yielding this binding type.
    return (PagesFakeCollectionBlockItemBinding)bind(bindingComponent, view, R.layout.pages_fake_collection_block_item);
  }

  @Deprecated
  @NonNull
  public static PagesFakeCollectionBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root. With false, root, if given, only
    // supplies layout parameters.
    return (PagesFakeCollectionBlockItemBinding)inflateInternal(inflater, R.layout.pages_fake_collection_block_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PagesFakeCollectionBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesFakeCollectionBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because the parent is null and attachToRoot is false, the returned root has no parent layout
    // parameters and is not attached anywhere.
    return (PagesFakeCollectionBlockItemBinding)inflateInternal(inflater, R.layout.pages_fake_collection_block_item, null, false, bindingComponent);
  }
}
