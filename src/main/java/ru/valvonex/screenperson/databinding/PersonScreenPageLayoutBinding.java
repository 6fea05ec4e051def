/*
 * Declares the single recycler view handle of the person screen page layout; the concrete subclass
 * locates it and passes it to the constructor, and the layout declares no variables.
 */
package ru.valvonex.screenperson.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PersonScreenPageLayoutBinding extends ViewDataBinding {

  @NonNull
  public final UiKitRecyclerView rvVideoPerson;

  public PersonScreenPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView rvVideoPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideoPerson = rvVideoPerson;
  }

}
