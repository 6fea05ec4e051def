/*
 * Shows a CollectionItemState on a single UiKitPoster. setState records the state under dirty bit
 * 0x1, and executeBindings pushes the age rating and whether a subscription badge is present onto
 * the poster. Bit 0x2, set by invalidateAll from the constructor, also turns on the click
 * transformer, which ordinary state changes do not touch.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.CollectionItemState;

public class LiveSearchItemBindingImpl extends LiveSearchItemBinding {

    public LiveSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The whole layout is one binding slot, the poster itself, so no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private LiveSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitPoster) bindings[0]
            );
        this.posterView.setTag(null);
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
    public final void setState(@Nullable CollectionItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 49 is the same id setVariable matches for this state.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false without touching the state; a value of the wrong type for id
        // 49 fails the cast.
        if (49 == variableId) {
            setState((CollectionItemState) variable);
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
            mDirtyFlags = 0;
        }
        int stateAgeRating = 0;
        boolean stateHasSubscriptionBadge = false;
        ru.valvonex.models.screen.state.CollectionItemState myState = mState;
        ru.valvonex.models.screen.state.SubscriptionBadgeState stateBadgeState = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves the defaults: age rating 0 and no badge.
                if (myState != null) {
                    // read myState.ageRating
                    stateAgeRating = myState.ageRating;
                    // read myState.badgeState
                    stateBadgeState = myState.badgeState;
                }


                // read myState.badgeState != null
                stateHasSubscriptionBadge = (stateBadgeState) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.posterView.setAgeRating(stateAgeRating);
            this.posterView.setHasSubscriptionBadge(stateHasSubscriptionBadge);
        }
        // Only a full rebind (bit 0x2) applies the click transformer; after setState alone the
        // flags are 0x1 and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setUseClickTransformer(this.posterView, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
