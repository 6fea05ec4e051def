/*
 * Base binding for a dial control that stores its forward, pause and rewind buttons exactly as a
 * subclass passes them; it has no other state or logic.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public abstract class DialControlBinding extends ViewDataBinding {
  public final UiKitButton forward;

  public final UiKitButton pause;

  public final UiKitButton rewind;

  public DialControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton forward, UiKitButton pause, UiKitButton rewind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forward = forward;
    this.pause = pause;
    this.rewind = rewind;
  }
}
