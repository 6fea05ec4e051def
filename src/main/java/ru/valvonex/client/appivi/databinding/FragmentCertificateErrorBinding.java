/*
 * Holds the main and cancel buttons plus the title and comment text views of a certificate error
 * screen as typed fields, set once by a subclass from the inflated layout.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentCertificateErrorBinding extends ViewDataBinding {

  public final UiKitButton cancelButton;

  public final UiKitTextView comment;

  public final UiKitButton mainButton;

  public final UiKitTextView title;

  public FragmentCertificateErrorBinding(Object _bindingComponent, View _root,
      UiKitButton cancelButton, UiKitTextView comment, UiKitButton mainButton,
      UiKitTextView title) {
    // Zero observable fields are tracked, so no field-change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.comment = comment;
    this.mainButton = mainButton;
    this.title = title;
  }
}
