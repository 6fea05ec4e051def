/*
 * Declares the binding for a promo loading layout with no variables and no named views.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ModernPagesPromoLoadingBlockBinding extends ViewDataBinding {
  public ModernPagesPromoLoadingBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
