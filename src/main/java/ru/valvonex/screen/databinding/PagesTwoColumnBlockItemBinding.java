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
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Holds the title, subtitle, about informer and list of layout pages_two_column_block_item. All
 * four are driven from state.
 */
public abstract class PagesTwoColumnBlockItemBinding extends ViewDataBinding {
  /**
   * Visible only when state.isShowAboutInformer is true, and gone when state is null.
   */
  @NonNull
  public final UiKitControlWrapper aboutInformer;

  /**
   * Scrolling follows state.enableBlockScroll; a null state turns it off.
   */
  @NonNull
  public final UiKitRecyclerView list;

  /**
   * Shows only the first entry of the state.subtitle array.
   */
  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final UiKitTextView title;

  /**
   * Assigning this field directly skips setState, so none of the four views is refreshed.
   */
  @Bindable
  public BlockState mState;

  /**
   * The views are fixed here and never reassigned. Parameter order is alphabetical, not the order
   * of slots in the layout.
   */
  public PagesTwoColumnBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitControlWrapper aboutInformer, UiKitRecyclerView list,
      UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutInformer = aboutInformer;
    this.list = list;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Inflates and binds the layout for a type-safe {@link ViewDataBinding}. Requires that
   * the root view have a compatible type with the {@link ViewDataBinding}.
   *
   * @param inflater The LayoutInflater for the view binding
   * @return The generated binding instance
   */
  @NonNull
  public static PagesTwoColumnBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PagesTwoColumnBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<PagesTwoColumnBlockItemBinding>inflateInternal(inflater, R.layout.pages_two_column_block_item, null, false, component);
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
  public static PagesTwoColumnBlockItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static PagesTwoColumnBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a null parent the attach flag is ignored and the root stays detached.
    return ViewDataBinding.<PagesTwoColumnBlockItemBinding>inflateInternal(inflater, R.layout.pages_two_column_block_item, parent, attachToParent, component);
  }

  /**
   * Bind an existing view to a {@link ViewDataBinding}. Requires that the root view have a compatible
   * type with the {@link ViewDataBinding}.
   *
   * @param view The existing view that we want to bind
   * @return The generated binding instance
   */
  @NonNull
  public static PagesTwoColumnBlockItemBinding bind(@NonNull View view) {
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
  public static PagesTwoColumnBlockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of pages_two_column_block_item for the cast to hold.
    return (PagesTwoColumnBlockItemBinding)bind(component, view, R.layout.pages_two_column_block_item);
  }

  /**
   * Calling this marks the state dirty and requests a rebind of all four views.
   */
  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }
}
