/*
 * Handles binding for a layout rooted in a LinearLayout with no variables, so it has no view work
 * to do. The constructor takes the root from slot 0 of a one-slot mapBindings array, drops its
 * tag, sets the root tag and invalidates. mDirtyFlags then moves between 1 after invalidateAll and
 * 0 after executeBindings, and hasPendingBindings tests it against zero.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitStubNewContentBindingImpl extends UiKitStubNewContentBinding  {

    /**
     * Dirty bits shared by invalidateAll, hasPendingBindings and executeBindings under
     * synchronized(this). The start value is -1 and is overwritten with 1 during construction.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubNewContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitStubNewContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        final android.widget.LinearLayout _bindingContentContainer = (android.widget.LinearLayout) bindings[0];
        _bindingContentContainer.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes hasPendingBindings report true until the first
        // executeBindings.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
