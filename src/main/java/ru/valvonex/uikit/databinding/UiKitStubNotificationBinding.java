/*
 * Abstract binding base that exposes one view: contentRoot, a UiKitStub received by the
 * constructor and kept in a final public field next to what ViewDataBinding stores.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiKitStubNotificationBinding extends ViewDataBinding {
  public final ru.valvonex.uikit.UiKitStub contentRoot;

  public UiKitStubNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ru.valvonex.uikit.UiKitStub contentRoot) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.contentRoot = contentRoot;
  }


}
