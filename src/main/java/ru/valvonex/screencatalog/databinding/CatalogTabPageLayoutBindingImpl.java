/*
 * Binds a catalog tab page layout whose only view, the recycler view, is also the root. No
 * expression depends on a variable, so executeBindings just clears the dirty flags without
 * touching any view.
 */
package ru.valvonex.screencatalog.databinding;

import androidx.annotation.Nullable;

import android.view.View;

public final class CatalogTabPageLayoutBindingImpl extends CatalogTabPageLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id map, the single view is found only by its binding tag, as
        // slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CatalogTabPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CatalogTabPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[0]
            );
        // The binding tag is cleared once the view is stored, and setRootTag then ties the root to
        // this binding.
        this.catalogRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting flag 0 makes hasPendingBindings return true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
