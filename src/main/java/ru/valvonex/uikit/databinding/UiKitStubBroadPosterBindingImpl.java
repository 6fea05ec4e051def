/*
 * Binding for the broad poster stub, whose root view is a UiKitBlankBroadPosterBlock. It has no
 * variables or expressions, so every rebind only clears the dirty flag. hasPendingBindings stays
 * true from construction until executeBindings first runs.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.poster.UiKitBlankBroadPosterBlock;

public class UiKitStubBroadPosterBindingImpl extends UiKitStubBroadPosterBinding {

    public long mDirtyFlags;

    private UiKitStubBroadPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        mDirtyFlags = -1L;
        ((UiKitBlankBroadPosterBlock) bindings[0]).setTag(null);
        // Tags the root with this binding after the root's own tag was cleared, so the binding can
        // be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public UiKitStubBroadPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
