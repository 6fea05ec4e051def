/*
 * Copies UpsaleLandingState.description into the single description text view of the default
 * description layout. The constructor maps a two-slot array, clears the binding tags and marks
 * everything dirty. setState stores the state and sets bit 0x1, and executeBindings takes and
 * clears the bits under the instance lock before writing the text.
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

public class UpsaleDescriptionLayoutBindingImpl extends UpsaleDescriptionLayoutBinding  {

    public UpsaleDescriptionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots are index 0, the root FrameLayout, and index 1, the description view that
        // is handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private UpsaleDescriptionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.upsaleDescription.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 0x2 and schedules the first bind, which writes null text if no
        // state has been set yet.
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
            // ORing keeps any pending 0x2 bit; either bit passes the 0x3 check in executeBindings.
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
            // Copy and clear happen under the lock, so a setState that races with this pass sets a
            // new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpsaleLandingState state = mState;
        String stateDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves stateDescription null, and the view's text is then cleared.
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
        // Any id other than BR.state makes this return false and leaves mState untouched.
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
