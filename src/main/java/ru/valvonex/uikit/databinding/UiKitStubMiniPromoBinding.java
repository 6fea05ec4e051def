/*
 * Abstract binding base that exposes no views; its constructor forwards the component, root and
 * local field count to ViewDataBinding.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiKitStubMiniPromoBinding extends ViewDataBinding {
  public UiKitStubMiniPromoBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }


}
