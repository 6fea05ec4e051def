/*
 * Gives typed access to the pages_fake_collection_with_button_block_item layout, with the same
 * list and title fields and bindable BlockState as the plain collection block. Static bind and
 * inflate overloads forward to ViewDataBinding.bind or inflateInternal with this layout's resource
 * id. They use DataBindingUtil's default component when none is given. The object they return is
 * the concrete subclass that implements setState.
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

public abstract class PagesFakeCollectionWithButtonBlockItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView list;

  @NonNull
  public final UiKitTextView title;

  /**
   * Holds the state last passed to setState and is what getState returns. It starts null, and null
   * may also be set explicitly.
   */
  @Bindable
  public BlockState mState;

  public PagesFakeCollectionWithButtonBlockItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, UiKitRecyclerView list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  /**
   * Implementations assign the field, flag the state bit and request a rebind, so view updates
   * wait for the next binding pass.
   */
  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  public static PagesFakeCollectionWithButtonBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagesFakeCollectionWithButtonBlockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesFakeCollectionWithButtonBlockItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes this layout id resolves to this binding type.
    return (PagesFakeCollectionWithButtonBlockItemBinding)bind(bindingComponent, view, R.layout.pages_fake_collection_with_button_block_item);
  }

  @Deprecated
  @NonNull
  public static PagesFakeCollectionWithButtonBlockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, a non-null root still provides the new view's layout parameters,
    // but the view is not added to it.
    return (PagesFakeCollectionWithButtonBlockItemBinding)inflateInternal(inflater, R.layout.pages_fake_collection_with_button_block_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PagesFakeCollectionWithButtonBlockItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesFakeCollectionWithButtonBlockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent means the inflated view gets no parent layout parameters and stays detached.
    return (PagesFakeCollectionWithButtonBlockItemBinding)inflateInternal(inflater, R.layout.pages_fake_collection_with_button_block_item, null, false, bindingComponent);
  }
}
