/*
 * Declares the binding for pages_one_column_block_item. It exposes a block header and a recycler
 * list, plus a BlockState variable that subclasses apply to both. setState is left to subclasses,
 * which store the value and schedule a rebind, while getState reads the field directly. The static
 * bind and inflate overloads fill in the default component where it is missing and forward to the
 * ViewDataBinding helpers for this layout id.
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
import ru.valvonex.uikit.UiKitBlockHeader;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesOneColumnBlockItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBlockHeader header;

  @NonNull
  public final UiKitRecyclerView list;

  @Bindable
  public BlockState mState;

  public PagesOneColumnBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitBlockHeader header, UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
  }

  /**
   * Implementations must store the value in mState and mark the binding dirty so the next pass
   * applies it.
   */
  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  public static PagesOneColumnBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesOneColumnBlockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was built from this layout.
    return (PagesOneColumnBlockItemBinding)bind(component, view, R.layout.pages_one_column_block_item);
  }

  @NonNull
  public static PagesOneColumnBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesOneColumnBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters, and the returned root stays
    // detached.
    return (PagesOneColumnBlockItemBinding)inflateInternal(inflater, R.layout.pages_one_column_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesOneColumnBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesOneColumnBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached, so the caller adds it to a hierarchy.
    return (PagesOneColumnBlockItemBinding)inflateInternal(inflater, R.layout.pages_one_column_block_item, null, false, component);
  }
}
