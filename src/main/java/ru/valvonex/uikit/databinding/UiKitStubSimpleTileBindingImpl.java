/*
 * Drives a layout whose only bound view is its FrameLayout root, with no variables or observed
 * fields. The constructor gets that root from a one-slot mapBindings array, clears its tag, sets
 * the root tag and invalidates. invalidateAll then sets mDirtyFlags to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitStubSimpleTileBindingImpl extends UiKitStubSimpleTileBinding  {

    /**
     * Dirty bits, touched only under synchronized(this). They hold -1 before construction
     * finishes, 1 while a rebind is pending and 0 after one.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubSimpleTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitStubSimpleTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        final android.widget.FrameLayout _bindingFrame = (android.widget.FrameLayout) bindings[0];
        _bindingFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    /**
     * The layout has nothing to bind, so executing bindings only resets the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
