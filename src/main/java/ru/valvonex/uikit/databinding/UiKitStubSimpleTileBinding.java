/*
 * Abstract binding base that exposes no views; its constructor forwards the component, root and
 * field count to ViewDataBinding.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiKitStubSimpleTileBinding extends ViewDataBinding {
  public UiKitStubSimpleTileBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }


}
