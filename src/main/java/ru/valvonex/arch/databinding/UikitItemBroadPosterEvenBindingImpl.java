/*
 * Binds an item layout whose only view, the root, is a broad poster block taken from slot 0 of the
 * mapBindings result. The dirty flag is set to 1 at construction and cleared to 0 by
 * executeBindings, with no view updates in between.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UikitItemBroadPosterEvenBindingImpl extends UikitItemBroadPosterEvenBinding  {

    public UikitItemBroadPosterEvenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UikitItemBroadPosterEvenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[0]
            );
        this.posterBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the all-ones initial value and the 1
            // written by invalidateAll report true until a rebind runs.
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
        synchronized(this) {
            // Clearing the flag under the lock makes later calls to hasPendingBindings return
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
