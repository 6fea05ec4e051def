/*
 * Binds a layout whose root view is the UiKitPlateTile itself, collected into a single-slot array
 * with no id table. Construction casts slot 0 for the superclass, clears its tag, sets the root
 * tag and invalidates. The instance-locked mDirtyFlags word then carries all state: invalidateAll
 * sets it and requests a rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPlateTile;

public class UikitItemPlateTileBindingImpl extends UikitItemPlateTileBinding {

    public long mDirtyFlags = -1;

    public UikitItemPlateTileBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private UikitItemPlateTileBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (UiKitPlateTile) bindings[0]);
        // Clears the plain tag read during mapping before the root tag is set.
        this.plateTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
