/*
 * Holds three views of the bank-card layout as public final fields: a UiKitBankCard, a
 * UiKitGridLayout and a UiKitRecyclerView. They are stored in the order the subclass passes them,
 * and no observable fields are tracked.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ExampleBankcardLayoutBinding extends ViewDataBinding {

  public final UiKitBankCard dioneBankCard;

  public final UiKitGridLayout grid;

  public final UiKitRecyclerView list;

  protected ExampleBankcardLayoutBinding(Object _bindingComponent, View _root,
      UiKitBankCard dioneBankCard, UiKitGridLayout grid, UiKitRecyclerView list) {
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.dioneBankCard = dioneBankCard;
    this.grid = grid;
    this.list = list;
  }
}
