/*
 * Binds a loading layout whose root is a UiKitStub with nothing to fill in. The dirty flag exists
 * only so that one pending pass shows after construction: invalidateAll sets bit 0x1,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PagesLandingButtonsLoadingBlockBindingImpl extends PagesLandingButtonsLoadingBlockBinding  {

    public long mDirtyFlags = -1;

    public PagesLandingButtonsLoadingBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1, so only the root, at index 0, is collected, and the constructor clears its
        // layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
    }
    private PagesLandingButtonsLoadingBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ru.valvonex.uikit.UiKitStub) bindings[0]).setTag(null);
        // Stores this binding on the root view once the root's own tag has been cleared.
        setRootTag(root);

        // Leaves exactly one pending pass, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1;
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
        // Nothing is bound, so clearing the flag is the whole pass. After it, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
