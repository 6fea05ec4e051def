/*
 * Abstract binding base with no view fields; its constructor hands the component, root and local
 * field count to ViewDataBinding.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiKitStubNewContentBinding extends ViewDataBinding {
  public UiKitStubNewContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }


}
