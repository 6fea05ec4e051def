/*
 * Holds direct references to the seven views of the profile-creation result screen: an action
 * button, title, subtitle, user-name and description texts, and separate success and error icons.
 * A subclass finds the views and passes them in. The constructor gives the binding component, root
 * and observable-field count to ViewDataBinding, then stores each view in a final field.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentProfileCreateResultBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton action;

  @NonNull
  public final UiKitTextView desc;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final UiKitTextView title;

  @NonNull
  public final UiKitTextView userName;

  public FragmentProfileCreateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton action, UiKitTextView desc, ImageView errorIcon,
      UiKitTextView subtitle, ImageView successIcon, UiKitTextView title, UiKitTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.desc = desc;
    this.errorIcon = errorIcon;
    this.subtitle = subtitle;
    this.successIcon = successIcon;
    this.title = title;
    this.userName = userName;
  }
}
