/*
 * Binds a CollectionItemState to a slim poster block for an onboarding item. setState or
 * setVariable stores the state, sets bit 0x1 and requests a rebind. executeBindings reads the
 * footer, title, checked flag, image URL and age rating and writes each to the poster. Bit 0x2
 * forces the same writes on a full refresh, which the constructor triggers once.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnBoardingItemLayoutBindingImpl extends OnBoardingItemLayoutBinding {

    public OnBoardingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root view, which is the poster itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private OnBoardingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0]
            );
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with the full-refresh bit, which passes the 0x3 mask
                // on its own.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.CollectionItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 62 is the id that setVariable maps to this setter.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast throws ClassCastException if the value for id 62 is not a CollectionItemState.
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.CollectionItemState) variable);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits while still holding the lock lets a setState made during this pass
            // set a new bit for the next rebind.
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.PosterFooter stateFooter = null;
        java.lang.String stateTitle = null;
        boolean stateIsChecked = false;
        java.lang.String stateImageUrl = null;
        ru.valvonex.models.screen.state.CollectionItemState state = mState;
        // When the state is null these defaults reach the poster: age rating 0, null title, image
        // and footer, and unchecked.
        int stateAgeRating = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.posterFooter
                    stateFooter = state.posterFooter;
                    // read state.title
                    stateTitle = state.title;
                    // read state.isChecked
                    stateIsChecked = state.isChecked;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.ageRating
                    stateAgeRating = state.ageRating;
                }
        }
        // All five poster writes run together whenever either dirty bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.poster.setAgeRating(stateAgeRating);
            // The URL is applied to the poster itself, not to a child image view, and a null URL
            // is passed on as is.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setTitle(stateTitle);
            // The footer goes through a separate binding helper instead of a setter on the poster.
            ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, stateFooter);
            this.poster.setChecked(stateIsChecked);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
