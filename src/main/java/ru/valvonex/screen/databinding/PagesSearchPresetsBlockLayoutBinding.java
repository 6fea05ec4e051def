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

/**
 * Holds the list and title views of layout pages_search_presets_block_layout, plus the state
 * variable. Only the title is driven by state.
 */
public abstract class PagesSearchPresetsBlockLayoutBinding extends ViewDataBinding {
  /**
   * State never reaches this list; whatever it shows must be set on it directly.
   */
  @NonNull
  public final UiKitRecyclerView list;

  /**
   * Text follows state.title and becomes null when state is null.
   */
  @NonNull
  public final UiKitTextView title;

  /**
   * Assigning this field directly skips setState, so the title is not refreshed.
   */
  @Bindable
  public BlockState mState;

  /**
   * Both views are fixed here and never reassigned.
   */
  public PagesSearchPresetsBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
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
  public static PagesSearchPresetsBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PagesSearchPresetsBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<PagesSearchPresetsBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_search_presets_block_layout, null, false, component);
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
  public static PagesSearchPresetsBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static PagesSearchPresetsBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a null parent the attach flag is ignored and the root stays detached.
    return ViewDataBinding.<PagesSearchPresetsBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_search_presets_block_layout, parent, attachToParent, component);
  }

  /**
   * Bind an existing view to a {@link ViewDataBinding}. Requires that the root view have a compatible
   * type with the {@link ViewDataBinding}.
   *
   * @param view The existing view that we want to bind
   * @return The generated binding instance
   */
  @NonNull
  public static PagesSearchPresetsBlockLayoutBinding bind(@NonNull View view) {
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
  public static PagesSearchPresetsBlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of pages_search_presets_block_layout for the cast to hold.
    return (PagesSearchPresetsBlockLayoutBinding)bind(component, view, R.layout.pages_search_presets_block_layout);
  }

  /**
   * Calling this marks the state dirty and requests a rebind of the title.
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
