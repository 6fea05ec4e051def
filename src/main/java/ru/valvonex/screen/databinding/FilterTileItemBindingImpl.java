/*
 * Concrete binding for the tile layout. The constructor wraps the root view as the tile and marks
 * the binding dirty. The next executeBindings pass then resets the tile to no caption, unchecked
 * and enabled. No variables or observed fields exist, so invalidateAll is the only code here that
 * marks it dirty.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FilterTileItemBindingImpl extends FilterTileItemBinding {

  /**
   * Bit 0x2 marks a full invalidate; starting at -1 keeps every bit set until the constructor's
   * invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public FilterTileItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
  }

  private FilterTileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitSimpleTile) bindings[0] //root
        );
    this.item.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
      mDirtyFlags = 0;
    }

    // curr is true exactly when the block below runs, so setEnabled always receives true.
    boolean curr = (dirtyFlags & 0x3L) != 0;
    if ((dirtyFlags & 0x3L) != 0) {

      // update UiKitSimpleTile.caption
      this.item.setCaption(null);
      this.item.setChecked(false);
      this.item.setEnabled(curr);
    }
  }

}
