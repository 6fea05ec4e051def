/*
 * Exposes the loading list of the two-column loading block layout and creates bindings for that
 * layout, either by inflating it or by wrapping a view already inflated from it. Every inflate and
 * bind overload leads to the base ViewDataBinding helpers with this layout resource. When the
 * caller gives no component, DataBindingUtil's default component is passed instead.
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

public abstract class PagesTwoColumnLoadingBlockLayoutBinding extends ViewDataBinding {
  /**
   * The recycler view from the layout, assigned once in the constructor by the concrete subclass
   * after it has found the view.
   */
  @NonNull
  public final UiKitRecyclerView loadingList;

  /**
   * The local field count tells the base class how many observable fields it must track; the
   * concrete subclass passes zero.
   */
  public PagesTwoColumnLoadingBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView loadingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingList = loadingList;
  }

  @NonNull
  public static PagesTwoColumnLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesTwoColumnLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<PagesTwoColumnLoadingBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_two_column_loading_block_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PagesTwoColumnLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesTwoColumnLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<PagesTwoColumnLoadingBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_two_column_loading_block_layout, null, false, component);
  }

  public static PagesTwoColumnLoadingBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesTwoColumnLoadingBlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout, so that the binding returned for it is of
    // this type and the cast holds.
    return (PagesTwoColumnLoadingBlockLayoutBinding) ViewDataBinding.bind(component, view, R.layout.pages_two_column_loading_block_layout);
  }
}
