/*
 * Gives a binding type to a layout that exposes no views as fields; only the root, held by the
 * superclass, is reachable.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowChooseQualityFooterBinding extends ViewDataBinding {

  public RowChooseQualityFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
