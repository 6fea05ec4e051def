/*
 * Copies a BlockState onto the teaser tile. setState stores the state, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads the title and caption image and hands them to the
 * tile. invalidateAll sets bit 0x2 instead, so the first pass after construction runs even before
 * any state is set. mDirtyFlags is shared by the setter, invalidateAll, hasPendingBindings and the
 * binding pass, and each of them touches it only under the instance lock.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ModernPagesLandingButtonsBlockBindingImpl extends ModernPagesLandingButtonsBlockBinding  {

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public ModernPagesLandingButtonsBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot from the root; slot 0 is the tile itself and becomes
        // subscriptionPlank.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ModernPagesLandingButtonsBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTeaserTile) bindings[0]
            );
        // Clears the tile's tag so it is no longer treated as a binding marker once the slot has
        // been resolved.
        this.subscriptionPlank.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with mState still null, that pass gives the tile a null
        // caption and a null picture name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            // ORs in the state bit, so a pending invalidate bit (0x2) is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the state property
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 62, the state property, is accepted; any other id returns false and leaves
        // mState unchanged.
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setState that arrives during
            // the pass sets bits for a later pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateCaptionImage = null;
        ru.valvonex.models.screen.state.BlockState state = mState;

        // Mask 0x3 covers both bits: after setState alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves both strings null, so the tile is cleared rather than left
                // showing the old values.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.captionImage
                    stateCaptionImage = state.captionImage;
                }
        }
        // Uses the same mask as the read step, so views are written exactly when the fields were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.subscriptionPlank.setCaption(stateTitle);
            this.subscriptionPlank.setPictureName(stateCaptionImage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
