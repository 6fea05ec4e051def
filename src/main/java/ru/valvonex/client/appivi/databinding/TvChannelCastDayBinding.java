/*
 * Abstract binding base keeping a single plain View field, strip, assigned in the constructor
 * after ViewDataBinding receives the binding component, root view and local field count.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TvChannelCastDayBinding extends ViewDataBinding {

  public final View strip;

  public TvChannelCastDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.valvonex.uikit.UiKitTextView time, View strip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.strip = strip;
  }
}
