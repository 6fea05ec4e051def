/*
 * Abstract binding for a layout that exposes only a RecyclerView as list and has no bindable
 * variables; the concrete subclass supplies the view through the constructor.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MetaGenresPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  public MetaGenresPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
