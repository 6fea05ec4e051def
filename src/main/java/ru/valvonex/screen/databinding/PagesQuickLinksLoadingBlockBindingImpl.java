/*
 * Binds a layout that has no variables: the constructor maps one view, clears the root
 * LinearLayout's tag and schedules a first bind, and executeBindings only clears the dirty flag.
 * hasPendingBindings stays true from construction until that first executeBindings runs.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PagesQuickLinksLoadingBlockBindingImpl extends PagesQuickLinksLoadingBlockBinding {

    public long mDirtyFlags = -1L;

    public PagesQuickLinksLoadingBlockBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesQuickLinksLoadingBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; with no variables, nothing but invalidateAll ever sets it.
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

    /**
     * The local field count passed to the base is 0, so there are no observed fields whose changes
     * could call for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view carries an expression, so the bind pass has nothing to write and only marks the
        // binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
