/*
 * Binds an OtherBundleState to a slim poster block. setState, or setVariable with id 62, stores
 * the state, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it pushes the poster URL,
 * title and count into the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.OtherBundleState;

public class BundleScreenOtherBundleBindingImpl extends BundleScreenOtherBundleBinding {

    /**
     * Bit 0x1 marks a state change and bit 0x2 a full rebind. The constructor's invalidateAll
     * overwrites this start value.
     */
    public long mDirtyFlags = -1L;

    public BundleScreenOtherBundleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
        , null, null
        ));
    }

    private BundleScreenOtherBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0] );

        this.poster.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the poster shows defaults before any state arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable OtherBundleState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((OtherBundleState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setState that runs at the same time
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        OtherBundleState state = mState;
        String stateUrl = null;
        int stateCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the locals stay null and 0, so the poster gets no image, no
                // title and a badge of 0.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.posterUrl
                    stateUrl = state.posterUrl;
                    // read state.count
                    stateCount = state.count;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindings.setImageUrl(this.poster, stateUrl);
            this.poster.setTitle(stateTitle);
            // Passes the count through unchanged. A state with count 0 and a null state both
            // result in 0.
            this.poster.setAmountBadge(stateCount);
        }
    }
}
