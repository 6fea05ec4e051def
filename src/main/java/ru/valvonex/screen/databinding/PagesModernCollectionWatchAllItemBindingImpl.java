/*
 * Binds a layout whose root is the UiKitMoreTileNew exposed as watchAll. No variable exists, so
 * nothing is ever copied into the tile. The dirty flag only marks one pass after construction:
 * invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings clears it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PagesModernCollectionWatchAllItemBindingImpl extends PagesModernCollectionWatchAllItemBinding  {

    public long mDirtyFlags = -1;

    public PagesModernCollectionWatchAllItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1, so only the root is collected, and it is the same tile stored in watchAll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
    }
    private PagesModernCollectionWatchAllItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitMoreTileNew) bindings[0]
            );
        // The tile is the root, so its layout tag is cleared here before setRootTag stores this
        // binding on that view.
        this.watchAll.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because executeBindings clears the flag whatever its value.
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
        // No value is bound, so the pass only resets the flag, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
