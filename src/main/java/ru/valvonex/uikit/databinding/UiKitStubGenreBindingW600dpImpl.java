/*
 * Drives a layout whose root is a FrameLayout and which declares no variables or observed fields,
 * so binding comes down to flag bookkeeping. The constructor maps the root, clears its tag, links
 * it to this binding and calls invalidateAll, which sets the dirty flag and asks for a rebind.
 * executeBindings then only clears the flag that hasPendingBindings reads.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitStubGenreBindingW600dpImpl extends UiKitStubGenreBinding  {

    /**
     * Dirty bits, read and written only while synchronized on this. It starts at -1 (every bit
     * set), becomes 1 when the constructor calls invalidateAll, and becomes 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubGenreBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitStubGenreBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
