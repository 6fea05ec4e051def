/*
 * Wraps just the root view of its layout: it exposes no child views, declares no variables and
 * observes no fields, so zero is passed as the observable-field count.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class ExampleNoPhotoPersonPosterLayoutBinding extends ViewDataBinding {

  protected ExampleNoPhotoPersonPosterLayoutBinding(Object bindingComponent, View root
     ) {
    super((androidx.databinding.DataBindingComponent) bindingComponent, root, 0);
  }
}
