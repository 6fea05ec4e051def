/*
 * Binds a single UiKitTile layout that has no variables. The constructor's invalidateAll sets
 * dirty bit 0x2 and requests a rebind. executeBindings then clears the tile's caption and icon
 * name text and unchecks it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterGenreItemBindingImpl extends FilterGenreItemBinding {

    public FilterGenreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the tile is the root and the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FilterGenreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTile) bindings[0]
            );
        // Clears the layout tag that mapBindings used to locate the tile.
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until the first executeBindings resets the flags.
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
        long dirtyFlags = 0;
        // Read and zero under the lock. An invalidateAll arriving mid-pass then sets bit 0x2 again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the tile is enabled whenever a rebind is pending
        boolean itemEnabled = (dirtyFlags & 0x3L) != 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // Each pass writes the same constants, overwriting anything set on the tile outside
            // this binding.
            this.item.setEnabled(itemEnabled);
            this.item.setCaption(null);
            this.item.setIconNameText(null);
            this.item.setChecked(false);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
