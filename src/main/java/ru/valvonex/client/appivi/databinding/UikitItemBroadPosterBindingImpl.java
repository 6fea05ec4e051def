/*
 * Binds a layout whose root is the poster block itself. mapBindings, with one slot and no id
 * table, collects only the root, which becomes posterBlock. Construction marks the binding dirty
 * and queues a rebind, and executeBindings then clears the flag without updating any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.R;

public final class UikitItemBroadPosterBindingImpl extends UikitItemBroadPosterBinding  {

    public long mDirtyFlags = -1L;

    public UikitItemBroadPosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UikitItemBroadPosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[0]
            );
        // Clears the root's tag through posterBlock, which holds the same view as slot 0.
        this.posterBlock.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
