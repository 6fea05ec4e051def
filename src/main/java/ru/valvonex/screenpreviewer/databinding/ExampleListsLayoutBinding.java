/*
 * Holds final handles to the seven recycler views of the lists layout, set once from views the
 * subclass resolves. Nothing here is observed, so zero is passed to the superclass as the
 * observable-field count.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ExampleListsLayoutBinding extends ViewDataBinding {
  public final UiKitRecyclerView listEvenGrid;
  public final UiKitRecyclerView listGrid;
  public final UiKitRecyclerView listGridSpanTree;
  public final UiKitRecyclerView listHorizontal;
  public final UiKitRecyclerView listHorizontalSpan3;
  public final UiKitRecyclerView listHorizontalSpan5;
  public final UiKitRecyclerView listVertical;

  protected ExampleListsLayoutBinding(Object bindingComponent, View root
      , UiKitRecyclerView listEvenGrid
      , UiKitRecyclerView listGrid
      , UiKitRecyclerView listGridSpanTree
      , UiKitRecyclerView listHorizontal
      , UiKitRecyclerView listHorizontalSpan3
      , UiKitRecyclerView listHorizontalSpan5
      , UiKitRecyclerView listVertical
     ) {
    super((androidx.databinding.DataBindingComponent) bindingComponent, root, 0);
    // Parameters are in alphabetical order of field names, which differs from the slot order the
    // subclass uses, so each argument must be cast from its matching slot.
    this.listEvenGrid = listEvenGrid;
    this.listGrid = listGrid;
    this.listGridSpanTree = listGridSpanTree;
    this.listHorizontal = listHorizontal;
    this.listHorizontalSpan3 = listHorizontalSpan3;
    this.listHorizontalSpan5 = listHorizontalSpan5;
    this.listVertical = listVertical;
  }
}
