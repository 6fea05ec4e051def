/*
 * Typed binding for the bind_contact_complete_page_layout layout, exposing its button, description
 * text and login text as final fields. Callers get an instance through inflate or bind. The
 * overloads without a component argument fill in the data binding library's default component and
 * forward to the deprecated overloads. Those overloads name the layout resource and let
 * ViewDataBinding create the concrete subclass.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UIKitButtonOld;

public abstract class BindContactCompletePageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UIKitButtonOld button;

  @NonNull
  public final CustomFontTextView descriptionText;

  @NonNull
  public final CustomFontTextView loginText;

  /**
   * The superclass first records the component, root and local field count, then the view
   * references are stored; subclasses pass views already located in the inflated tree.
   */
  public BindContactCompletePageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UIKitButtonOld button, CustomFontTextView descriptionText,
      CustomFontTextView loginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.descriptionText = descriptionText;
    this.loginText = loginText;
  }

  @NonNull
  public static BindContactCompletePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindContactCompletePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BindContactCompletePageLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the cast in the deprecated overload expects that view
    // to come from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindContactCompletePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindContactCompletePageLayoutBinding>inflateInternal(inflater, R.layout.bind_contact_complete_page_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindContactCompletePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindContactCompletePageLayoutBinding>inflateInternal(inflater, R.layout.bind_contact_complete_page_layout, null, false, component);
  }

  @Deprecated
  public static BindContactCompletePageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BindContactCompletePageLayoutBinding)bind(component, view, R.layout.bind_contact_complete_page_layout);
  }
}
