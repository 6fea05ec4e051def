/*
 * Typed binding for bind_contact_error_page_layout. It holds the error page's button and its
 * description, login and support title texts, plus call and mail views typed only as View. It is
 * created through inflate or bind. The overloads without a component add the data binding default
 * component and forward to the deprecated overloads, which pass the layout resource to
 * ViewDataBinding.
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

public abstract class BindContactErrorPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UIKitButtonOld button;

  /**
   * Declared as a plain View, so callers can rely only on View methods such as click listeners,
   * not on a specific widget type.
   */
  @NonNull
  public final View callButton;

  @NonNull
  public final CustomFontTextView descriptionText;

  @NonNull
  public final CustomFontTextView loginText;

  @NonNull
  public final View mailButton;

  @NonNull
  public final CustomFontTextView supportTitleText;

  /**
   * The subclass supplies views by position; callButton and mailButton share the View type, so
   * swapping them would still compile and bind the wrong views.
   */
  public BindContactErrorPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UIKitButtonOld button, View callButton,
      CustomFontTextView descriptionText, CustomFontTextView loginText, View mailButton,
      CustomFontTextView supportTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.callButton = callButton;
    this.descriptionText = descriptionText;
    this.loginText = loginText;
    this.mailButton = mailButton;
    this.supportTitleText = supportTitleText;
  }

  @NonNull
  public static BindContactErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindContactErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BindContactErrorPageLayoutBinding bind(@NonNull View view) {
    // Expects a view that was inflated from the error page layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindContactErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindContactErrorPageLayoutBinding>inflateInternal(inflater, R.layout.bind_contact_error_page_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindContactErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindContactErrorPageLayoutBinding>inflateInternal(inflater, R.layout.bind_contact_error_page_layout, null, false, component);
  }

  @Deprecated
  public static BindContactErrorPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BindContactErrorPageLayoutBinding)bind(component, view, R.layout.bind_contact_error_page_layout);
  }
}
