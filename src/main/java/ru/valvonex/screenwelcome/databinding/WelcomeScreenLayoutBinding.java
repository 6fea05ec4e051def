/*
 * Creates bindings for welcome_screen_layout, either by inflating the layout or by binding an
 * existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. Those overloads
 * forward to ViewDataBinding with the fixed layout id, and the returned object is the
 * WelcomeScreenLayoutBindingImpl chosen by the module's mapper.
 */
package ru.valvonex.screenwelcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenwelcome.R;

public abstract class WelcomeScreenLayoutBinding extends ViewDataBinding {
  public WelcomeScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WelcomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelcomeScreenLayoutBinding>inflateInternal(inflater, R.layout.welcome_screen_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelcomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated view has no parent.
    return ViewDataBinding.<WelcomeScreenLayoutBinding>inflateInternal(inflater, R.layout.welcome_screen_layout, null, false, component);
  }

  public static WelcomeScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check the view's tag, which must be
    // "layout/welcome_screen_layout_0". A view with a different tag throws
    // IllegalArgumentException during that check.
    return (WelcomeScreenLayoutBinding)bind(component, view, R.layout.welcome_screen_layout);
  }
}
