/*
 * Abstract binding for the ui_kit_stub_filter_no_anim layout, with no variables and no exposed
 * views. Its static factories either inflate that layout or bind to a view that is already
 * inflated, and the overloads that take no component use the default component from
 * DataBindingUtil.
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

public abstract class UiKitStubFilterNoAnimBinding extends ViewDataBinding {
  /**
   * Passes the count of observed fields through to ViewDataBinding.
   */
  protected UiKitStubFilterNoAnimBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UiKitStubFilterNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiKitStubFilterNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ui_kit_stub_filter_no_anim and returns its binding.
    return ViewDataBinding.<UiKitStubFilterNoAnimBinding>inflateInternal(inflater, R.layout.ui_kit_stub_filter_no_anim, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitStubFilterNoAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiKitStubFilterNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must place the returned root view itself.
    return ViewDataBinding.<UiKitStubFilterNoAnimBinding>inflateInternal(inflater, R.layout.ui_kit_stub_filter_no_anim, null, false, component);
  }

  public static UiKitStubFilterNoAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiKitStubFilterNoAnimBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding returned for this layout id to this class.
    return (UiKitStubFilterNoAnimBinding)bind(component, view, R.layout.ui_kit_stub_filter_no_anim);
  }
}
