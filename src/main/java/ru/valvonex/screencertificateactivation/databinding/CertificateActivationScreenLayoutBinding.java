/*
 * Typed base for the certificate activation screen binding: it holds the input, keyboard, rules
 * button and title views plus the bound CertificateActivationState. The subclass locates the views
 * and passes them to the constructor. Callers supply the state through setState, and the subclass
 * copies its texts onto the views when bindings run.
 */
package ru.valvonex.screencertificateactivation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.certificate.CertificateActivationState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;
import ru.valvonex.uikit.UiKitTextView;

public abstract class CertificateActivationScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSubtleInput certificateActivationInput;

  @NonNull
  public final UiKitKeyboard certificateActivationKeyboard;

  @NonNull
  public final UiKitButton certificateActivationRulesButton;

  @NonNull
  public final UiKitTextView certificateActivationTitle;

  /**
   * Last state given to setState; it may be null, in which case the bound texts become null.
   */
  public CertificateActivationState mState;

  public CertificateActivationScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitSubtleInput certificateActivationInput,
      UiKitKeyboard certificateActivationKeyboard, UiKitButton certificateActivationRulesButton,
      UiKitTextView certificateActivationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateActivationInput = certificateActivationInput;
    this.certificateActivationKeyboard = certificateActivationKeyboard;
    this.certificateActivationRulesButton = certificateActivationRulesButton;
    this.certificateActivationTitle = certificateActivationTitle;
  }

  /**
   * Stores the state and schedules a rebind; the views change only when the bindings are executed.
   */
  public abstract void setState(@Nullable CertificateActivationState state);
}
