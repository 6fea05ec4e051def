/*
 * Binds the wide-screen current-subscription layout to an UpsaleLandingState, copying the state's
 * current subscription name and description into two text views. The constructor collects the root
 * and two views by index, clears their binding tags and marks everything dirty. setState stores
 * the state, sets dirty bit 0x1 and requests a rebind, and executeBindings later consumes the
 * dirty bits and writes the texts. The bits in mDirtyFlags are the only state these calls share,
 * and they are read and written under the instance lock.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public class UpsaleCurrentSubscriptionLayoutBindingW600dpImpl extends UpsaleCurrentSubscriptionLayoutBinding  {

    public UpsaleCurrentSubscriptionLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a three-slot array: index 0 is the root LinearLayout, and indices 1
        // and 2 are the text view and badge that are cast and passed to the superclass below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private UpsaleCurrentSubscriptionLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            , (UiKitTextBadge) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding tags on the mapped views are cleared once they have been found, and
        // setRootTag then attaches this binding to the root view.
        this.upsaleCurrentSubscriptionDescription.setTag(null);
        this.upsaleCurrentSubscriptionName.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // bind, so the texts are written even if setState is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: bit 0x2 on its own means rebind everything,
                // and executeBindings treats it like a changed state because both bits fall inside
                // its 0x3 mask.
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
            // Bit 0x1 marks the state as changed. ORing keeps any pending 0x2, so a fresh
            // binding's flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // The rebind is only scheduled here, so the views are updated later by executeBindings,
        // not inside setState.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because the binding registers no observable fields (its local
        // field count is 0).
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a setState that arrives during
            // the pass sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateCurrentSubscriptionDescription = null;
        UpsaleLandingState state = mState;
        String stateCurrentSubscriptionName = null;

        // Mask 0x3 covers both the state bit and the full-invalidate bit; if the flags are 0,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state both strings stay null, so both text views are cleared instead
                // of keeping their old text.
                if (state != null) {
                    // read state.currentSubscriptionDescription
                    stateCurrentSubscriptionDescription = state.currentSubscriptionDescription;
                    // read state.currentSubscriptionName
                    stateCurrentSubscriptionName = state.currentSubscriptionName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.upsaleCurrentSubscriptionDescription, stateCurrentSubscriptionDescription);
            TextViewBindingAdapter.setText(this.upsaleCurrentSubscriptionName, stateCurrentSubscriptionName);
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
        // Only BR.state is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
