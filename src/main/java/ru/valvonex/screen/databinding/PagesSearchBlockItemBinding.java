/*
 * Exposes the views of pages_search_block_item, a grid, a scrollable list and a title, along with
 * the BlockState bound to them. Inflate and bind overloads without a component forward
 * DataBindingUtil's default component to the overloads that take one. Those overloads call the
 * ViewDataBinding base with this layout's id. The subclass passes the three views in through the
 * constructor and implements setState, while getState returns the stored field.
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
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesSearchBlockItemBinding extends ViewDataBinding {
  /**
   * The grid and list are exposed for callers to fill; the bound state only drives the title and
   * the root padding.
   */
  @NonNull public final UiKitGridLayout grid;

  @NonNull public final UiKitRecyclerView list;

  @NonNull public final UiKitTextView title;

  /**
   * Set by the subclass's setState, which also queues a rebind; writing the field directly does
   * not.
   */
  @Bindable public BlockState mState;

  public PagesSearchBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitGridLayout grid, UiKitRecyclerView list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.list = list;
    this.title = title;
  }

  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  @NonNull
  public static PagesSearchBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesSearchBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagesSearchBlockItemBinding>inflateInternal(inflater, R.layout.pages_search_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesSearchBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesSearchBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false inflate the layout standalone.
    return ViewDataBinding.<PagesSearchBlockItemBinding>inflateInternal(inflater, R.layout.pages_search_block_item, null, false, component);
  }

  public static PagesSearchBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesSearchBlockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (PagesSearchBlockItemBinding)bind(component, view, R.layout.pages_search_block_item);
  }
}
