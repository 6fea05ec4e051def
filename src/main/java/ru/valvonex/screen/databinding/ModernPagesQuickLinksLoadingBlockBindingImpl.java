/*
 * Binds the quick-links loading layout, which has no variables and no bound values. Only its root
 * LinearLayout is mapped. The one dirty bit exists so that the first rebind pass runs and then
 * leaves nothing pending.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModernPagesQuickLinksLoadingBlockBindingImpl extends ModernPagesQuickLinksLoadingBlockBinding {

    public ModernPagesQuickLinksLoadingBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root LinearLayout at slot 0 is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ModernPagesQuickLinksLoadingBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for a full refresh, since no variable
                // exists.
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

    /**
     * Nothing is written to views; clearing the flags is all a pass does, so hasPendingBindings
     * turns false after the first rebind.
     */
    @Override
    public final void executeBindings() {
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
