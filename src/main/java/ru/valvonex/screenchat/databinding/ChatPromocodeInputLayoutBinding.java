/*
 * Declares the binding base for the promocode input layout: it exposes a ComposeView and a
 * UiKitInput found at inflation, plus the ChatPromocodeInputState that drives the input. The
 * subclass implements setState and keeps the typed text in the state's inputText.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.certificate.ChatPromocodeInputState;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class ChatPromocodeInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final UiKitInput promocodeInput;

  public ChatPromocodeInputState mState;

  public ChatPromocodeInputLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, UiKitInput promocodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.promocodeInput = promocodeInput;
  }

  public abstract void setState(@Nullable ChatPromocodeInputState state);
}
