/*
 * Shows the current subscription's name and description from an UpsaleLandingState for the W390dp
 * layout, whose root at slot 0 is a FrameLayout rather than a LinearLayout. setState stores the
 * state and sets bit 0x1 under the lock, and requestRebind schedules executeBindings. That pass
 * puts currentSubscriptionName into the badge and currentSubscriptionDescription into the text
 * view.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;

public class UpsaleCurrentSubscriptionLayoutBindingW390dpImpl extends UpsaleCurrentSubscriptionLayoutBinding  {

    public UpsaleCurrentSubscriptionLayoutBindingW390dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id-to-slot map is given, so all three slots, 0 to 2, come from mapBindings' walk of
        // the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private UpsaleCurrentSubscriptionLayoutBindingW390dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            , (ru.valvonex.uikit.poster.UiKitTextBadge) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared through the cast of slot 0, before the two child views.
        this.upsaleCurrentSubscriptionDescription.setTag(null);
        this.upsaleCurrentSubscriptionName.setTag(null);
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
    public final void setState(@Nullable UpsaleLandingState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.landing.UpsaleLandingState State = mState;
        java.lang.String stateCurrentSubscriptionDescription = null;
        java.lang.String stateCurrentSubscriptionName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null State both locals stay null, and both views are set to null text.
                if (State != null) {
                    // read state.currentSubscriptionDescription
                    stateCurrentSubscriptionDescription = State.currentSubscriptionDescription;
                    // read state.currentSubscriptionName
                    stateCurrentSubscriptionName = State.currentSubscriptionName;
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upsaleCurrentSubscriptionDescription, stateCurrentSubscriptionDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upsaleCurrentSubscriptionName, stateCurrentSubscriptionName);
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
        // Only BR.state is accepted, and its value is cast to UpsaleLandingState; any other id
        // returns false.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
