/*
 * Holds a reference to the more tile at the layout root and binds nothing onto it. With no
 * variables the only dirty bit is 0x1, which invalidateAll sets; executeBindings just copies and
 * clears it, so hasPendingBindings becomes false after the first bind.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.poster.UiKitMoreTile;

public final class PagesCollectionWatchAllItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitMoreTile poster;

  public PagesCollectionWatchAllItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There is one slot, the root tile, which is found by its binding tag and then untagged.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.poster = (UiKitMoreTile) bindings[0];
    this.poster.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag exists here, so the full-invalidate bit is 0x1 rather than the 0x2 used by
        // bindings that have a variable.
        mDirtyFlags = 0x1L;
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

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
