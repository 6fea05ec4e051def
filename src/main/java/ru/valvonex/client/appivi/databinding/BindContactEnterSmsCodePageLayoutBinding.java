/*
 * Typed binding for bind_contact_enter_sms_code_page_layout, holding nine views of an SMS code
 * entry page. These are the login, step, title, subtitle and error texts, the code input with its
 * container, a progress bar and a button. Instances come from inflate or bind. The overloads
 * without a component argument supply the data binding default component and forward to the
 * deprecated overloads, which name the layout resource so ViewDataBinding can create the matching
 * subclass.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UIKitButtonOld;

public abstract class BindContactEnterSmsCodePageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UIKitButtonOld button;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final LinearLayout codeTextContainer;

  @NonNull
  public final CustomFontTextView inputSubtitleText;

  @NonNull
  public final CustomFontTextView inputTitleText;

  @NonNull
  public final CustomFontTextView loginText;

  @NonNull
  public final CustomFontTextView smsCodeErrorText;

  @NonNull
  public final ProgressBar smsProgressBar;

  @NonNull
  public final CustomFontTextView stepText;

  /**
   * Parameter order is the contract with the subclass, which passes views from its bindings array
   * by position. Swapping two arguments of the same type, such as two CustomFontTextView values,
   * would compile but assign the wrong views.
   */
  public BindContactEnterSmsCodePageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UIKitButtonOld button, EditText codeEditText,
      LinearLayout codeTextContainer, CustomFontTextView inputSubtitleText,
      CustomFontTextView inputTitleText, CustomFontTextView loginText,
      CustomFontTextView smsCodeErrorText, ProgressBar smsProgressBar,
      CustomFontTextView stepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.codeEditText = codeEditText;
    this.codeTextContainer = codeTextContainer;
    this.inputSubtitleText = inputSubtitleText;
    this.inputTitleText = inputTitleText;
    this.loginText = loginText;
    this.smsCodeErrorText = smsCodeErrorText;
    this.smsProgressBar = smsProgressBar;
    this.stepText = stepText;
  }

  @NonNull
  public static BindContactEnterSmsCodePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only lends layout parameters; when it is true, the
    // inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindContactEnterSmsCodePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout inflates detached and without layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BindContactEnterSmsCodePageLayoutBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, because the deprecated overload casts
    // the result to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindContactEnterSmsCodePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindContactEnterSmsCodePageLayoutBinding>inflateInternal(inflater, R.layout.bind_contact_enter_sms_code_page_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindContactEnterSmsCodePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindContactEnterSmsCodePageLayoutBinding>inflateInternal(inflater, R.layout.bind_contact_enter_sms_code_page_layout, null, false, component);
  }

  @Deprecated
  public static BindContactEnterSmsCodePageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BindContactEnterSmsCodePageLayoutBinding)bind(component, view, R.layout.bind_contact_enter_sms_code_page_layout);
  }
}
