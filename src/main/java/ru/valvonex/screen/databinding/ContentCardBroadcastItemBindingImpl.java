/*
 * Binds a broadcast item whose layout has no variables; its only work is turning on the click
 * transformer of the poster. The constructor marks the binding dirty with bit 0x2, and the next
 * executeBindings applies that setting. The flags are read and reset under the object lock.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.uikit.poster.UiKitPosterUprightBlock;

public class ContentCardBroadcastItemBindingImpl extends ContentCardBroadcastItemBinding {
    // status bit map, one flag for every binding that's a concern
    public long mDirtyFlags = -1L;
    public ContentCardBroadcastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is needed, the root, which is the poster itself, so no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ContentCardBroadcastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitPosterUprightBlock) bindings[0]
            );
        this.posterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag that executeBindings tests; invalidating again
                // makes the next pass set the click transformer once more.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1, so this returns true even before the constructor's
            // invalidateAll.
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
        synchronized(this) {
            // The flags are copied and reset under the lock, so a rebind requested while binding
            // runs sets them again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 2, so 2 & 2 is nonzero and the
        // transformer is set; a later pass with flags 0 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setUseClickTransformer(this.posterView, true);
        }
    }
}
