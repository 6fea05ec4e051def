/*
 * Shows a GenreItemState on a tile that is also the layout's root: the state's title becomes the
 * tile caption and its icon name becomes the tile's icon text. setState and invalidateAll mark
 * bits in mDirtyFlags under the lock and request a rebind. executeBindings takes the bits, rereads
 * the state and writes both values if either bit is set. A null state writes a null caption and a
 * null icon name.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagesGenreItemBindingImpl extends PagesGenreItemBinding {

    
    /**
     * 0x1 marks a new state and 0x2 a full refresh. The value stays -1 until the constructor's
     * invalidateAll resets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public PagesGenreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view is mapped, and index 0 is the root tile, so genre and the root are the
        // same view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesGenreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTile) bindings[0]
            );
        this.genre.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.GenreItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies the same id 62 that setVariable matches, before the rebind is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.GenreItemState) variable);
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
            // The bits are read and cleared together under the lock, so changes that arrive during
            // the pass set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.GenreItemState state = mState;
        java.lang.String stateTitle = null;
        java.lang.String stateIconName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.iconName
                    stateIconName = state.iconName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.genre.setCaption(stateTitle);
            this.genre.setIconNameText(stateIconName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
