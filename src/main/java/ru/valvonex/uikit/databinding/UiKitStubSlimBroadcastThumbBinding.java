/*
 * Abstract binding base with no exposed views; its constructor passes the binding component, root
 * and local field count straight to ViewDataBinding.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiKitStubSlimBroadcastThumbBinding extends ViewDataBinding {
  public UiKitStubSlimBroadcastThumbBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }


}
