/*
 * Binding holder for one problem-category list entry: it keeps the tile view and the last item
 * state, and a subclass applies that state to the tile.
 */
package ru.valvonex.screenproblemcategories.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ProblemCategoryItemState;
import ru.valvonex.uikit.UiKitTile;

public abstract class ProblemCategoriesAdapterItemBinding extends ViewDataBinding {
  public final UiKitTile categoryTile;

  public ProblemCategoryItemState mCategoryState;

  public ProblemCategoriesAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitTile categoryTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTile = categoryTile;
  }

  /**
   * Implementations store the state and schedule a rebind.
   */
  public abstract void setCategoryState(ProblemCategoryItemState categoryState);
}
