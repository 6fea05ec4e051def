/*
 * Binds the result page layout, which has no binding expressions. The constructor maps two views,
 * keeps the grid root private and exposes the list. invalidateAll and executeBindings only set and
 * clear one dirty bit, so hasPendingBindings is true only between the two.
 */
package ru.valvonex.screensearchresult.databinding;

import androidx.annotation.Nullable;

import android.view.View;

public final class SearchResultPageLayoutBindingImpl extends SearchResultPageLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the list, and slot 0 holds the root grid that mapBindings places there.
        sViewsWithIds.put(ru.valvonex.screensearchresult.R.id.rvContent, 1);
    }
    /**
     * The root view is kept only here and is not exposed through the base class.
     */
    private final ru.valvonex.uikit.UiKitGridLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchResultPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchResultPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,
                (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
        );
        this.mboundView0 = (ru.valvonex.uikit.UiKitGridLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // There is only one bit, since the layout has no variables to track.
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
        // Clearing the flag is all that binding does here, which makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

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
