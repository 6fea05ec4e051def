package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SearchPresetItemState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;

/**
 * Holds the single view of layout pages_search_preset_item and the one layout variable, state. Get
 * instances from the static inflate and bind methods; the subclass does the view updates.
 */
public abstract class PagesSearchPresetItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView item;

  /**
   * Assigning this field directly bypasses setState, so no dirty bit is raised and the item text
   * is not refreshed. Go through setState.
   */
  @Bindable
  public SearchPresetItemState mState;

  /**
   * The item view is fixed here and never reassigned, so it refers to the same view for the whole
   * life of the binding.
   */
  public PagesSearchPresetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Inflates and binds the layout for a type-safe {@link ViewDataBinding}. Requires that
   * the root view have a compatible type with the {@link ViewDataBinding}.
   *
   * @param inflater The LayoutInflater for the view binding
   * @return The generated binding instance
   */
  @NonNull
  public static PagesSearchPresetItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PagesSearchPresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container. Use the overload taking a parent when they matter.
    return ViewDataBinding.<PagesSearchPresetItemBinding>inflateInternal(inflater, R.layout.pages_search_preset_item, null, false, component);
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
  public static PagesSearchPresetItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static PagesSearchPresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a null parent the attach flag has no effect and the root stays detached. When parent is
    // given and the flag is true, the root is added to parent during inflation.
    return ViewDataBinding.<PagesSearchPresetItemBinding>inflateInternal(inflater, R.layout.pages_search_preset_item, parent, attachToParent, component);
  }

  /**
   * Bind an existing view to a {@link ViewDataBinding}. Requires that the root view have a compatible
   * type with the {@link ViewDataBinding}.
   *
   * @param view The existing view that we want to bind
   * @return The generated binding instance
   */
  @NonNull
  public static PagesSearchPresetItemBinding bind(@NonNull View view) {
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
  public static PagesSearchPresetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of pages_search_preset_item; the cast assumes the binding found
    // for that layout is of this type.
    return (PagesSearchPresetItemBinding)bind(component, view, R.layout.pages_search_preset_item);
  }

  /**
   * Setting the state is what schedules the item text to be redrawn.
   */
  public abstract void setState(@Nullable SearchPresetItemState state);

  /**
   * Returns whatever mState holds; null until a state is set.
   */
  @Nullable
  public SearchPresetItemState getState() {
    return mState;
  }
}
