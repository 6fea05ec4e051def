package ru.valvonex.screenpreviewer.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Root-only binding with no id'd views and no variables.
 */
public abstract class ExampleListItemBinding extends ViewDataBinding {

  protected ExampleListItemBinding(Object bindingComponent, View root
     ) {
    super((android.databinding.DataBindingComponent) bindingComponent, root, 0);
  }
}
