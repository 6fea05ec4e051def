/*
 * Declares the binding type for the welcome tag item layout, exposing the tag button and its
 * linear-layout parent. Unlike the other item bindings here, it has no state field or setter.
 * Every inflate and bind overload ends in a library call with R.layout.welcome_tag_item_layout.
 * The shorter ones supply the default binding component, and the single-argument inflate also
 * passes no parent and no attach.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitControlButton;

public abstract class WelcomeTagItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitControlButton tagButton;

  @NonNull
  public final LinearLayout tagParentView;

  /**
   * Both views are located by the subclass before this runs; the base class only stores them.
   */
  public WelcomeTagItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitControlButton tagButton, LinearLayout tagParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagButton = tagButton;
    this.tagParentView = tagParentView;
  }

  @NonNull
  public static WelcomeTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must attach the returned root itself.
    return ViewDataBinding.<WelcomeTagItemLayoutBinding>inflateInternal(
        inflater, R.layout.welcome_tag_item_layout, null, false, component
    );
  }

  @NonNull
  @Deprecated
  public static WelcomeTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelcomeTagItemLayoutBinding>inflateInternal(
        inflater, R.layout.welcome_tag_item_layout, root, attachToRoot, component);
  }

  public static WelcomeTagItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeTagItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the library picks the binding by layout id.
    return (WelcomeTagItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.welcome_tag_item_layout);
  }
}
