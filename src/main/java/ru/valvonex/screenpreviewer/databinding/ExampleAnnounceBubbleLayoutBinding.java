/*
 * Exposes one RelativeLayout of the layout as a final field and passes zero as the
 * observable-field count, so no field is ever watched.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ExampleAnnounceBubbleLayoutBinding extends ViewDataBinding {

  public final RelativeLayout testContainer;

  protected ExampleAnnounceBubbleLayoutBinding(Object _bindingComponent, View _root,
      RelativeLayout testContainer) {
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.testContainer = testContainer;
  }
}
