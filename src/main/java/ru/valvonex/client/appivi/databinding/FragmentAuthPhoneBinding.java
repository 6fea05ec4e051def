/*
 * Abstract holder that exposes the views of a screen layout as final fields. Most views come in
 * two sets, one under the main frame and one under the mobileId frame, each with its own action
 * button, send-SMS button, error block, error title and subtitle, and attempts counter. Shared
 * views such as the code input, keyboard, phone number, title and text have no mobileId twin. The
 * constructor assigns every reference once and passes the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.input.UiKitCodeInput;

public abstract class FragmentAuthPhoneBinding extends ViewDataBinding {

  @NonNull
  public final UiKitButton actionButton;

  /**
   * Twin of actionButton inside the mobileId frame; each field ending in MobileId pairs with the
   * field of the same base name.
   */
  @NonNull
  public final UiKitButton actionButtonMobileId;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final LinearLayout errorMobileId;

  @NonNull
  public final UiKitTextView errorSubtitle;

  @NonNull
  public final UiKitTextView errorSubtitleMobileId;

  @NonNull
  public final UiKitTextView errorTitle;

  @NonNull
  public final UiKitTextView errorTitleMobileId;

  /**
   * The code input, typed as UiKitCodeInput rather than the UiKitSubtleInput the other auth
   * bindings use.
   */
  @NonNull
  public final UiKitCodeInput field;

  @NonNull
  public final UiKitTextView fieldText;

  @NonNull
  public final UiKitTextView fieldTitle;

  @NonNull
  public final UiKitKeyboard keyboard;

  @NonNull
  public final UiKitTextView leftAttempts;

  @NonNull
  public final UiKitTextView leftAttemptsMobileId;

  /**
   * Container for the first set of views; its twin is mobileId.
   */
  @NonNull
  public final FrameLayout main;

  /**
   * Container holding the MobileId-suffixed views.
   */
  @NonNull
  public final FrameLayout mobileId;

  @NonNull
  public final UiKitTextView phoneNumber;

  @NonNull
  public final UiKitButton sendSmsButton;

  @NonNull
  public final UiKitButton sendSmsButtonMobileId;

  @NonNull
  public final UiKitTextView text;

  @NonNull
  public final UiKitTextView title;

  /**
   * All parameters are positional. mainGroup sits between keyboard and leftAttempts, so subclasses
   * must pass a view in that slot even though no field here keeps it.
   */
  public FragmentAuthPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton actionButton, UiKitButton actionButtonMobileId, LinearLayout error,
      LinearLayout errorMobileId, UiKitTextView errorSubtitle,
      UiKitTextView errorSubtitleMobileId, UiKitTextView errorTitle,
      UiKitTextView errorTitleMobileId, UiKitCodeInput field, UiKitTextView fieldText,
      UiKitTextView fieldTitle, UiKitKeyboard keyboard, LinearLayout mainGroup,
      UiKitTextView leftAttempts, UiKitTextView leftAttemptsMobileId, FrameLayout main,
      FrameLayout mobileId, UiKitTextView phoneNumber, UiKitButton sendSmsButton,
      UiKitButton sendSmsButtonMobileId, UiKitTextView text, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonMobileId = actionButtonMobileId;
    this.error = error;
    this.errorMobileId = errorMobileId;
    this.errorSubtitle = errorSubtitle;
    this.errorSubtitleMobileId = errorSubtitleMobileId;
    this.errorTitle = errorTitle;
    this.errorTitleMobileId = errorTitleMobileId;
    this.field = field;
    this.fieldText = fieldText;
    this.fieldTitle = fieldTitle;
    this.keyboard = keyboard;
    this.leftAttempts = leftAttempts;
    this.leftAttemptsMobileId = leftAttemptsMobileId;
    this.main = main;
    this.mobileId = mobileId;
    this.phoneNumber = phoneNumber;
    this.sendSmsButton = sendSmsButton;
    this.sendSmsButtonMobileId = sendSmsButtonMobileId;
    this.text = text;
    this.title = title;
  }
}
