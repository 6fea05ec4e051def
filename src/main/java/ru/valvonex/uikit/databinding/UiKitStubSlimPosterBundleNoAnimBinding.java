/*
 * Data-binding class for the ui_kit_stub_slim_poster_bundle_no_anim layout, and it declares no
 * variables. The inflate overloads create the view tree and the binding together, while bind
 * attaches to a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take one.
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

public abstract class UiKitStubSlimPosterBundleNoAnimBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  protected UiKitStubSlimPosterBundleNoAnimBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UiKitStubSlimPosterBundleNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiKitStubSlimPosterBundleNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiKitStubSlimPosterBundleNoAnimBinding>inflateInternal(inflater, R.layout.ui_kit_stub_slim_poster_bundle_no_anim, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitStubSlimPosterBundleNoAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiKitStubSlimPosterBundleNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<UiKitStubSlimPosterBundleNoAnimBinding>inflateInternal(inflater, R.layout.ui_kit_stub_slim_poster_bundle_no_anim, null, false, component);
  }

  public static UiKitStubSlimPosterBundleNoAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiKitStubSlimPosterBundleNoAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the binding for this layout; its result is
    // then cast to this type.
    return (UiKitStubSlimPosterBundleNoAnimBinding)bind(component, view, R.layout.ui_kit_stub_slim_poster_bundle_no_anim);
  }
}
