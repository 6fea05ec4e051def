/*
 * Declares the knob layout's binding contract: a single click listener kept in a protected field
 * that the subclass writes and reads, with no exposed child views and no observed fields.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class ExampleKnobLayoutBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  protected ExampleKnobLayoutBinding(Object bindingComponent, View root
     ) {
    super((androidx.databinding.DataBindingComponent) bindingComponent, root, 0);
  }
  public abstract void setClickListener(View.OnClickListener clickListener);
}
