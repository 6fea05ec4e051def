/*
 * Abstract binding base exposing one view, contentRoot, a UiKitStub that the constructor stores in
 * a final public field after ViewDataBinding is set up.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiKitStubThemeBinding extends ViewDataBinding {
  public final ru.valvonex.uikit.UiKitStub contentRoot;

  public UiKitStubThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ru.valvonex.uikit.UiKitStub contentRoot) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.contentRoot = contentRoot;
  }


}
