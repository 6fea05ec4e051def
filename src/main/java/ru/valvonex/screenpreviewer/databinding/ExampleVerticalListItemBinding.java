/*
 * Base binding for a list-item layout with no named child views; it only hands the root to
 * ViewDataBinding with zero observed fields.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class ExampleVerticalListItemBinding extends ViewDataBinding {

  protected ExampleVerticalListItemBinding(Object _bindingComponent, View _root) {
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
  }
}
