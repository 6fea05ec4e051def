/*
 * Holds final handles to two buttons and three UiKitInput views of the inputs layout, given once
 * by the subclass that resolves them from the view tree. The zero passed upward means no
 * observable fields are tracked.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class ExampleInputsLayoutBinding extends ViewDataBinding {
  public final UiKitButton btnToggle;
  public final UiKitButton btnToggleErrorDefault;
  public final UiKitInput iButton;
  public final UiKitInput iDefault;
  public final UiKitInput iError;

  protected ExampleInputsLayoutBinding(Object bindingComponent, View root
      , UiKitButton btnToggle
      , UiKitButton btnToggleErrorDefault
      , UiKitInput iButton
      , UiKitInput iDefault
      , UiKitInput iError
     ) {
    super((androidx.databinding.DataBindingComponent) bindingComponent, root, 0);
    // Parameters come in alphabetical order of the field names, which differs from the slot order
    // the subclass uses.
    this.btnToggle = btnToggle;
    this.btnToggleErrorDefault = btnToggleErrorDefault;
    this.iButton = iButton;
    this.iDefault = iDefault;
    this.iError = iError;
  }
}
