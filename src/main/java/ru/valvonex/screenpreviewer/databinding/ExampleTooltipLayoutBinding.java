/*
 * Exposes two text fields and two buttons of a form layout as public final fields. The constructor
 * passes zero observed local fields to ViewDataBinding and stores each view as given, without any
 * checks.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ExampleTooltipLayoutBinding extends ViewDataBinding {
  // views
  public final Button clear;
  public final EditText email;
  public final Button enter;
  public final EditText password;

  protected ExampleTooltipLayoutBinding(Object _bindingComponent, View _root, Button clear, EditText email, Button enter, EditText password
      ) {
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.clear = clear;
    this.email = email;
    this.enter = enter;
    this.password = password;
  }
}
