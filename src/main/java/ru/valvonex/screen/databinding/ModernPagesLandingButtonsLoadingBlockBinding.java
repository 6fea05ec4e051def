/*
 * Declares the binding for a loading block layout that has no variables and no named views.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ModernPagesLandingButtonsLoadingBlockBinding extends ViewDataBinding {
  public ModernPagesLandingButtonsLoadingBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
