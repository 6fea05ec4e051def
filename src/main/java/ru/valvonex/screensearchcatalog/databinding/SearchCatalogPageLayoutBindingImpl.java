/*
 * Binds the search catalog page, whose only view is the root recycler. With no variables,
 * executeBindings only clears the dirty mask.
 */
package ru.valvonex.screensearchcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SearchCatalogPageLayoutBindingImpl extends SearchCatalogPageLayoutBinding {

  public SearchCatalogPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses one slot for the root recycler and no id table, since no other view needs a field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private SearchCatalogPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[0]
        );
    this.recycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag this class uses; executeBindings clears it without touching any
      // view.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * The mask starts with every bit set, but the constructor's invalidateAll sets it to 0x1 and
   * executeBindings zeroes it. hasPendingBindings is true only between those two calls.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
