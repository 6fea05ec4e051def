/*
 * Binds a layout whose single mapped view, slot 0, is the root FrameLayout, so no id table is
 * needed. Construction passes that view to the superclass, clears its tag, sets the root tag and
 * invalidates. After that, invalidateAll sets the lock-guarded mDirtyFlags word and requests a
 * rebind, hasPendingBindings reports it, and executeBindings zeroes it without writing to any
 * view.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UikitBundlesFragmentBindingImpl extends UikitBundlesFragmentBinding {

    public long mDirtyFlags = -1;

    public UikitBundlesFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // One slot is enough because only the root is collected, and the null id table adds no
        // children.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private UikitBundlesFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FrameLayout) bindings[0]);
        this.rootView.setTag(null);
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
