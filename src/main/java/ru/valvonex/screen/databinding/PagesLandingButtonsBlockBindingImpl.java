/*
 * Binds a BlockState to one UiKitTeaserTile, which is the layout's root view: the state's title
 * becomes the tile's caption, and its captionImage becomes the tile's picture name. Pending work
 * is tracked in a long of dirty bits. setState sets bit 0x1 and invalidateAll sets bit 0x2. After
 * requestRebind, the data binding framework runs executeBindings, which takes and clears the bits
 * and pushes both values whenever either bit was set.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.BlockState;

public class PagesLandingButtonsBlockBindingImpl extends PagesLandingButtonsBlockBinding  {

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 2.
     * Every read and write of it in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1;

    public PagesLandingButtonsBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view count of 1 means the bindings array holds only the root, at index 0, which is the
        // tile.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
    }
    private PagesLandingButtonsBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTeaserTile) bindings[0]
            );
        // The tile is itself the root, so its layout tag is cleared once mapping has found it.
        this.subscriptionPlank.setTag(null);
        setRootTag(root);

        // Marks the binding dirty, so the first executeBindings pushes whatever state is present,
        // even a null one.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
    public final void setState(@Nullable BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Uses the same id 62 that setVariable accepts, so the typed and generic setters raise the
        // same notification.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((BlockState) variable);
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
            // Snapshot and clear happen under the lock, so a setState arriving during this pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockState state = mState;
        java.lang.String stateCaptionImage = null;
        java.lang.String stateTitle = null;

        // 0x3 covers both the setState bit and the invalidateAll bit. Right after construction the
        // flags are 2, and 2 & 3 = 2, so the tile is filled.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state both locals stay null, and they are still passed to the tile
                // below.
                if (state != null) {
                    // read state.captionImage
                    stateCaptionImage = state.captionImage;
                    // read state.title
                    stateTitle = state.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.subscriptionPlank.setCaption(stateTitle);
            this.subscriptionPlank.setPictureName(stateCaptionImage);
        }
    }
}
