/*
 * Declares the binding for pages_new_content_block_item. It exposes the block's recycler list and
 * title text view, plus a BlockState variable that subclasses apply to those views. setState is
 * left to subclasses, which store the value and schedule a rebind, while getState reads the field
 * directly. The static bind and inflate overloads fill in the default component where it is
 * missing and forward to the ViewDataBinding helpers for this layout id.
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

public abstract class PagesNewContentBlockItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView list;

  @NonNull
  public final UiKitTextView title;

  @Bindable
  public BlockState mState;

  public PagesNewContentBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  /**
   * Implementations must store the value in mState and mark the binding dirty so the next pass
   * reads it.
   */
  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  public static PagesNewContentBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesNewContentBlockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was built from this layout.
    return (PagesNewContentBlockItemBinding)bind(component, view, R.layout.pages_new_content_block_item);
  }

  @NonNull
  public static PagesNewContentBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesNewContentBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters, and the returned root stays
    // detached.
    return (PagesNewContentBlockItemBinding)inflateInternal(inflater, R.layout.pages_new_content_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesNewContentBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesNewContentBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached, so the caller must add it to a
    // hierarchy.
    return (PagesNewContentBlockItemBinding)inflateInternal(inflater, R.layout.pages_new_content_block_item, null, false, component);
  }
}
