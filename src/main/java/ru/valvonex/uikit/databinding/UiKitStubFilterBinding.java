/*
 * Abstract binding for the ui_kit_stub_filter layout, which has no variables and exposes no views.
 * It only adds static factories that inflate the layout or bind to an inflated view, and the
 * overloads that take no component delegate to the default component from DataBindingUtil.
 */
package ru.valvonex.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.R;

public abstract class UiKitStubFilterBinding extends ViewDataBinding {
  /**
   * The count of observed fields is passed through to ViewDataBinding unchanged.
   */
  protected UiKitStubFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UiKitStubFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiKitStubFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ui_kit_stub_filter and returns the binding created for it.
    return ViewDataBinding.<UiKitStubFilterBinding>inflateInternal(inflater, R.layout.ui_kit_stub_filter, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitStubFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiKitStubFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is not attached anywhere.
    return ViewDataBinding.<UiKitStubFilterBinding>inflateInternal(inflater, R.layout.ui_kit_stub_filter, null, false, component);
  }

  public static UiKitStubFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiKitStubFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup returns the base binding type for this layout id, so the cast narrows it.
    return (UiKitStubFilterBinding)bind(component, view, R.layout.ui_kit_stub_filter);
  }
}
