/*
 * Typed binding for bind_contact_info_page_layout, exposing its button and four CustomFontTextView
 * fields for the description, description title, login and step text. inflate and bind return
 * instances. The overloads without a component fill in the data binding default component and
 * forward to the deprecated overloads, which give the layout resource to ViewDataBinding to build
 * the concrete subclass.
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

public abstract class BindContactInfoPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UIKitButtonOld button;

  @NonNull
  public final CustomFontTextView descriptionText;

  @NonNull
  public final CustomFontTextView descriptionTitleText;

  @NonNull
  public final CustomFontTextView loginText;

  @NonNull
  public final CustomFontTextView stepText;

  /**
   * Four of the five view parameters share one type, so callers must keep their order; an
   * out-of-order call still compiles but puts, say, the step text in loginText.
   */
  public BindContactInfoPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UIKitButtonOld button, CustomFontTextView descriptionText,
      CustomFontTextView descriptionTitleText, CustomFontTextView loginText,
      CustomFontTextView stepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.descriptionText = descriptionText;
    this.descriptionTitleText = descriptionTitleText;
    this.loginText = loginText;
    this.stepText = stepText;
  }

  @NonNull
  public static BindContactInfoPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindContactInfoPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BindContactInfoPageLayoutBinding bind(@NonNull View view) {
    // The view must have been inflated from the info page layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindContactInfoPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindContactInfoPageLayoutBinding>inflateInternal(inflater, R.layout.bind_contact_info_page_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindContactInfoPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindContactInfoPageLayoutBinding>inflateInternal(inflater, R.layout.bind_contact_info_page_layout, null, false, component);
  }

  @Deprecated
  public static BindContactInfoPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BindContactInfoPageLayoutBinding)bind(component, view, R.layout.bind_contact_info_page_layout);
  }
}
