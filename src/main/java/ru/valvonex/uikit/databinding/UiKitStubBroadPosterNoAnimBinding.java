/*
 * Abstract binding base for the BroadPosterNoAnim stub layout, with no view fields; the
 * constructor only calls super.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiKitStubBroadPosterNoAnimBinding extends ViewDataBinding {
  public UiKitStubBroadPosterNoAnimBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
