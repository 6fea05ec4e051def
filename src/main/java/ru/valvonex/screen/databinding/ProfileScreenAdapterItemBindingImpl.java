/*
 * Binds a TileItemState to the UiKitTile at the root of a list item: the tile's caption comes from
 * the state's title and its icon name from iconStr. setTileState sets bit 0x1 of mDirtyFlags and
 * invalidateAll sets bit 0x2, and both only request a rebind. executeBindings later reads and
 * clears the flags under the object's lock and pushes values to the tile if either bit was set.
 * The constructor calls invalidateAll, so the first pass always writes the tile, passing null for
 * both values when no state has been set yet.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.TileItemState;

public class ProfileScreenAdapterItemBindingImpl extends ProfileScreenAdapterItemBinding  {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;

    public ProfileScreenAdapterItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The layout has exactly one tagged view, so bindings[0] is the tile handed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ProfileScreenAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTile) bindings[0]
            );
        this.tile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setTileState is dropped; nothing
                // is lost, because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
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
    public final void setTileState(@Nullable TileItemState TileState) {
        this.mTileState = TileState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the tileState variable
        notifyPropertyChanged(65);
        requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (65 == variableId) {
            setTileState((TileItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a setTileState that lands during
            // this pass sets its bit on the cleared value and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.TileItemState tileState = mTileState;
        java.lang.String tileStateTitle = null;
        java.lang.String tileStateIconStr = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (tileState != null) {
                    // read tileState.title
                    tileStateTitle = tileState.title;
                    // read tileState.iconStr
                    tileStateIconStr = tileState.iconStr;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tile.setCaption(tileStateTitle);
            this.tile.setIconNameText(tileStateIconStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tileState
        flag 1 (0x2L): null
    flag mapping end*/
}
