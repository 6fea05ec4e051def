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
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Holds the one list view of layout pages_tv_channels_single_block_item and a state variable that
 * no view depends on.
 */
public abstract class PagesTvChannelsSingleBlockItemBinding extends ViewDataBinding {
  /**
   * The content of this list is never set from state; callers set it directly.
   */
  @NonNull
  public final UiKitRecyclerView list;

  /**
   * Whether this field is assigned directly or through setState, no view changes.
   */
  @Bindable
  public BlockState mState;

  /**
   * The list is fixed here and never reassigned.
   */
  public PagesTvChannelsSingleBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Inflates and binds the layout for a type-safe {@link ViewDataBinding}. Requires that
   * the root view have a compatible type with the {@link ViewDataBinding}.
   *
   * @param inflater The LayoutInflater for the view binding
   * @return The generated binding instance
   */
  @NonNull
  public static PagesTvChannelsSingleBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for a type-safe {@link ViewDataBinding}. Requires that
   * the root view have a compatible type with the {@link ViewDataBinding}.
   *
   * @param inflater The LayoutInflater for the view binding
   * @param component The bindingComponent containing all BindingAdapters
   * @return The generated binding instance
   * @deprecated use {@link DataBindingUtil#getDefaultComponent()} for default component
   */
  @Deprecated
  @NonNull
  public static PagesTvChannelsSingleBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<PagesTvChannelsSingleBlockItemBinding>inflateInternal(inflater, R.layout.pages_tv_channels_single_block_item, null, false, component);
  }

  /**
   * Inflates and binds the layout for a type-safe {@link ViewDataBinding}. Requires that
   * the root view have a compatible type with the {@link ViewDataBinding}.
   *
   * @param inflater The LayoutInflater for the view binding
   * @param parent The parent container for the view hierarchy (optional)
   * @return The generated binding instance
   */
  @NonNull
  public static PagesTvChannelsSingleBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for a type-safe {@link ViewDataBinding}. Requires that
   * the root view have a compatible type with the {@link ViewDataBinding}.
   *
   * @param inflater The LayoutInflater for the view binding
   * @param parent The parent container for the view hierarchy (optional)
   * @param component The bindingComponent containing all BindingAdapters
   * @return The generated binding instance
   * @deprecated use {@link DataBindingUtil#getDefaultComponent()} for default component
   */
  @Deprecated
  @NonNull
  public static PagesTvChannelsSingleBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a null parent the attach flag is ignored and the root stays detached.
    return ViewDataBinding.<PagesTvChannelsSingleBlockItemBinding>inflateInternal(inflater, R.layout.pages_tv_channels_single_block_item, parent, attachToParent, component);
  }

  /**
   * Bind an existing view to a {@link ViewDataBinding}. Requires that the root view have a compatible
   * type with the {@link ViewDataBinding}.
   *
   * @param view The existing view that we want to bind
   * @return The generated binding instance
   */
  @NonNull
  public static PagesTvChannelsSingleBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an existing view to a {@link ViewDataBinding}. Requires that the root view have a compatible
   * type with the {@link ViewDataBinding}.
   *
   * @param view The existing view that we want to bind
   * @param component The bindingComponent containing all BindingAdapters
   * @return The generated binding instance
   * @deprecated use {@link DataBindingUtil#getDefaultComponent()} for default component
   */
  @Deprecated
  @NonNull
  public static PagesTvChannelsSingleBlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of pages_tv_channels_single_block_item for the cast to hold.
    return (PagesTvChannelsSingleBlockItemBinding)bind(component, view, R.layout.pages_tv_channels_single_block_item);
  }

  /**
   * Stores the state without scheduling any view update.
   */
  public abstract void setState(@Nullable BlockState state);

  /**
   * Returns whatever mState holds; null until a state is set.
   */
  @Nullable
  public BlockState getState() {
    return mState;
  }
}
