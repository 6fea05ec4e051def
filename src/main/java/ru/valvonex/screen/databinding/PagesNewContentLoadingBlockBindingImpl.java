/*
 * Binds a loading block layout that has no variables, so its work is locating views. The id table
 * tells mapBindings where to place the progress stub and the loading list, and the constructor
 * casts them into the base class. executeBindings only clears the flags, so hasPendingBindings
 * turns false after one pass.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagesNewContentLoadingBlockBindingImpl extends PagesNewContentLoadingBlockBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings places the view with id loadingProgress in slot 1 and the view with id
        // loadingList in slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screen.R.id.loadingProgress, 1);
        sViewsWithIds.put(ru.valvonex.screen.R.id.loadingList, 2);
    }

    public PagesNewContentLoadingBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PagesNewContentLoadingBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be a UiKitRecyclerView and slot 1 a UiKitStub, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            , (ru.valvonex.uikit.UiKitStub) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has.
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
        // With no data to apply, the pass only marks the binding as up to date.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
