/*
 * Wide-screen variant of the description binding, with the same behaviour as the default one:
 * UpsaleLandingState.description is written to its one text view. The order is constructor, then
 * invalidateAll (flags 0x2), then an optional setState (adds 0x1), then executeBindings. That last
 * step takes a snapshot of the flags, clears them under the lock, and sets the text if either bit
 * is present.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitTextView;

public class UpsaleDescriptionLayoutBindingW600dpImpl extends UpsaleDescriptionLayoutBinding  {

    public UpsaleDescriptionLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout and slot 1 is the description text view; no views are
        // mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private UpsaleDescriptionLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.upsaleDescription.setTag(null);
        setRootTag(root);
        // The first pass is forced through bit 0x2, so the description view is written even before
        // any state arrives.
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
    public final void setState(@Nullable UpsaleLandingState State) {
        this.mState = State;
        synchronized(this) {
            // This adds the state bit without dropping a pending invalidate; starting from 0x2,
            // the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot under the lock lets the rest of the pass run unlocked while new
            // setState calls mark fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpsaleLandingState state = mState;
        String stateDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the state is null, the text view receives null and ends up empty.
                if (state != null) {
                    // read state.description
                    stateDescription = state.description;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.upsaleDescription, stateDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // setState is only reached for BR.state; other variable ids are rejected with false.
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
