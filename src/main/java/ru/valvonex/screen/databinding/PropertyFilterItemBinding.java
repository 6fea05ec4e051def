package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PropertyFilterItemState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitControlButton;

/**
 * Binding for property_filter_item. A single UiKitControlButton is driven by a
 * PropertyFilterItemState.
 */
public abstract class PropertyFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitControlButton propertyFilter;

  /**
   * Changed through setState, which marks it dirty and asks for a rebind. Assigning the field
   * directly would leave the button unchanged.
   */
  @Bindable
  protected PropertyFilterItemState mState;

  protected PropertyFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitControlButton propertyFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyFilter = propertyFilter;
  }

  /**
   * Null is allowed. The button then gets a null caption and is unchecked.
   */
  public abstract void setState(@Nullable PropertyFilterItemState state);

  @Nullable
  public PropertyFilterItemState getState() {
    return mState;
  }

  @NonNull
  public static PropertyFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is called internally by the generated code. Please use the override
   * that doesn't take a bindingComponent instead.
   */
  @Deprecated
  @NonNull
  public static PropertyFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PropertyFilterItemBinding)ViewDataBinding.<PropertyFilterItemBinding>inflateInternal(inflater, R.layout.property_filter_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PropertyFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is called internally by the generated code. Please use the override
   * that doesn't take a bindingComponent instead.
   */
  @Deprecated
  @NonNull
  public static PropertyFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the view is inflated unattached, and the root button's layout params from a
    // parent are not applied.
    return (PropertyFilterItemBinding)ViewDataBinding.<PropertyFilterItemBinding>inflateInternal(inflater, R.layout.property_filter_item, null, false, bindingComponent);
  }

  public static PropertyFilterItemBinding bind(@NonNull View view) {
    // The given view must be the root of property_filter_item, because bind looks it up by that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is called internally by the generated code. Please use the override
   * that doesn't take a bindingComponent instead.
   */
  @Deprecated
  public static PropertyFilterItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PropertyFilterItemBinding)bind(bindingComponent, view, R.layout.property_filter_item);
  }
}
