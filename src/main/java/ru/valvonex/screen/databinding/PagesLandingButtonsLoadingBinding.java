/*
 * Typed handle for the pages_landing_buttons_loading layout, which exposes no views or variables
 * beyond its root. All bind and inflate overloads funnel into ViewDataBinding.bind or
 * inflateInternal with this layout resource. They default to DataBindingUtil's default component
 * when no component is given.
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

public abstract class PagesLandingButtonsLoadingBinding extends ViewDataBinding {
  public PagesLandingButtonsLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PagesLandingButtonsLoadingBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagesLandingButtonsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesLandingButtonsLoadingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes this layout id resolves to this binding type.
    return (PagesLandingButtonsLoadingBinding)bind(bindingComponent, view, R.layout.pages_landing_buttons_loading);
  }

  @Deprecated
  @NonNull
  public static PagesLandingButtonsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root. With false it stays detached, while a
    // non-null root supplies layout parameters.
    return (PagesLandingButtonsLoadingBinding)inflateInternal(inflater, R.layout.pages_landing_buttons_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PagesLandingButtonsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesLandingButtonsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return (PagesLandingButtonsLoadingBinding)inflateInternal(inflater, R.layout.pages_landing_buttons_loading, null, false, bindingComponent);
  }
}
