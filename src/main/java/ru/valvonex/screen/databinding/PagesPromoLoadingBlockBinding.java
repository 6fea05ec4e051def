/*
 * Base type for a promo loading block layout that exposes no views and declares no variables.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagesPromoLoadingBlockBinding extends ViewDataBinding {

  public PagesPromoLoadingBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
