/*
 * Holds the UiKitSubtleInput field and UiKitKeyboard of a certificate activation screen as typed
 * fields, assigned once by a subclass; zero observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;

public abstract class FragmentActivateCertificateBinding extends ViewDataBinding {

  public final UiKitSubtleInput field;

  public final UiKitKeyboard keyboard;

  public FragmentActivateCertificateBinding(Object _bindingComponent, View _root,
      UiKitSubtleInput field, UiKitKeyboard keyboard) {
    super(_bindingComponent, _root, 0);
    this.field = field;
    this.keyboard = keyboard;
  }
}
