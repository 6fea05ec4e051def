/*
 * Exposes the single recycler list of a typography layout as a public final field, passing zero
 * observed local fields to ViewDataBinding.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ExampleTypographyLayoutBinding extends ViewDataBinding {
  // views
  public final UiKitRecyclerView list;

  protected ExampleTypographyLayoutBinding(Object _bindingComponent, View _root, UiKitRecyclerView list
      ) {
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.list = list;
  }
}
