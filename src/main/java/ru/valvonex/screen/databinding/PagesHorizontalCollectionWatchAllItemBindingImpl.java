/*
 * Binds a watch-all item whose root view is the more-tile and which has no variables, so no
 * binding pass writes to a view. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings only clears that bit, which turns hasPendingBindings back to false.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagesHorizontalCollectionWatchAllItemBindingImpl extends PagesHorizontalCollectionWatchAllItemBinding {

    
    /**
     * Only bit 0x1 is used. The value is -1 until the constructor's invalidateAll sets it.
     */
    public long mDirtyFlags = -1L;

    public PagesHorizontalCollectionWatchAllItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesHorizontalCollectionWatchAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitMoreTile) bindings[0]
            );
        // The tile is mapped at index 0, so it is the root view, and its lookup tag is cleared
        // before setRootTag links the root to this binding.
        this.watchAll.setTag(null);
        setRootTag(root);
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
            // A pass has no views to write, so it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
