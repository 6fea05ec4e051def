/*
 * Applies a ProblemCategoryItemState to the item tile. setCategoryState, or setVariable through
 * it, stores the state and sets a dirty bit, and executeBindings later copies the state's title
 * and icon string onto the tile. Bit 0x1 marks a new state and 0x2 a full redraw.
 */
package ru.valvonex.screenproblemcategories.databinding;

import ru.valvonex.screenproblemcategories.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.ProblemCategoryItemState;
import ru.valvonex.uikit.UiKitTile;

public class ProblemCategoriesAdapterItemBindingImpl extends ProblemCategoriesAdapterItemBinding {

  public ProblemCategoriesAdapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has one bound view, so mapBindings fills a one-slot array whose slot 0 is the
    // tile.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ProblemCategoriesAdapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitTile) bindings[0]
        );
    this.categoryTile.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only the full-redraw bit, but executeBindings tests the combined mask 0x3, so the
        // tile is still refreshed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setCategoryState(ProblemCategoryItemState CategoryState) {
    this.mCategoryState = CategoryState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and cleared in one locked step, so a setCategoryState that arrives during
      // binding sets a fresh bit and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    String categoryStateIconStr = null;
    String categoryStateTitle = null;
    ProblemCategoryItemState categoryState = mCategoryState;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null state both strings stay null, and the tile gets a null caption and a
                // null icon name.
                if (categoryState != null) {
                    // read categoryState.iconStr
                    categoryStateIconStr = categoryState.iconStr;
                    // read categoryState.title
                    categoryStateTitle = categoryState.title;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.categoryTile.setCaption(categoryStateTitle);
        this.categoryTile.setIconNameText(categoryStateIconStr);
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): categoryState
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.categoryState == variableId) {
            setCategoryState((ProblemCategoryItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
