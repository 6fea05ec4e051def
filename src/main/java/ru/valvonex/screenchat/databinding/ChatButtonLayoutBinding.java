/*
 * Declares the action button reference and an abstract vm setter for a single-button chat layout;
 * the subclass receives the button through this constructor and renders mVm when bindings run.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatButtonState;
import ru.valvonex.uikit.UiKitButton;

public abstract class ChatButtonLayoutBinding extends ViewDataBinding {
  /**
   * Last state passed to setVm; it may be null, and then the button gets default values.
   */
  public ChatButtonState mVm;

  @NonNull
  public final UiKitButton btnAction;

  public ChatButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }

  public abstract void setVm(ChatButtonState vm);
}
