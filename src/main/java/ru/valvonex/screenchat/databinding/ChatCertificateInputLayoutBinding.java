/*
 * Declares the continue button, the text input and an abstract state setter for the certificate
 * entry layout; the subclass maps both views from the root and applies mState to them during
 * binding.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateInputState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class ChatCertificateInputLayoutBinding extends ViewDataBinding {
  /**
   * State last passed to setState; it can be null, which disables the input and shows the button
   * as not loading.
   */
  public ChatCertificateInputState mState;

  @NonNull
  public final UiKitButton certificateContinueButton;

  @NonNull
  public final UiKitInput certificateInput;

  public ChatCertificateInputLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton certificateContinueButton,
      UiKitInput certificateInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateContinueButton = certificateContinueButton;
    this.certificateInput = certificateInput;
  }

  public abstract void setState(ChatCertificateInputState state);
}
