/*
 * Binds a GenreItemState, exposed as the item variable, onto the tile at the layout root: its icon
 * drawable and its title. setItem stores the item, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings copies and clears the bits under the object lock and,
 * when either bit is set, pushes the icon and then the title.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.models.screen.state.GenreItemState;
import ru.valvonex.uikit.UiKitTile;

public final class PagesGenreItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitTile genre;
  // variables
  private GenreItemState mItem;

  public PagesGenreItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.genre = (UiKitTile) bindings[0];
    this.genre.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Also replaces the all-ones start value of mDirtyFlags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void setItem(GenreItemState Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // The id passed to listeners here is 30, not the 45 that setState passes in the state-based
    // bindings.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing under the same lock that setItem uses means an item set during a bind keeps its
        // bit for the next pass.
        mDirtyFlags = 0;
    }
    ru.valvonex.models.screen.state.GenreItemState item = mItem;
    java.lang.String title = null;
    android.graphics.drawable.Drawable icon = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item clears both values, giving a null icon and a null title.
        if (item != null) {
            // read item.title
            title = item.title;
            // read item.icon
            icon = item.icon;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.genre.setIcon(icon);
        this.genre.setTitle(title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The variable is registered under the item id, not state, so passing the state id here
    // returns false.
    if (ru.valvonex.screenmain.BR.item == variableId) {
      setItem((GenreItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
