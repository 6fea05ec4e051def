/*
 * Abstract holder exposing three views of a screen layout, an input field, an on-screen keyboard
 * and a service agreements text, as final fields. The constructor sets them once and forwards the
 * binding component, root view and observed-field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentAuthLoginBinding extends ViewDataBinding {

  @NonNull
  public final UiKitSubtleInput field;

  @NonNull
  public final UiKitKeyboard keyboard;

  @NonNull
  public final UiKitTextView serviceAgreements;

  public FragmentAuthLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSubtleInput field, UiKitKeyboard keyboard, UiKitTextView serviceAgreements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.field = field;
    this.keyboard = keyboard;
    this.serviceAgreements = serviceAgreements;
  }
}
