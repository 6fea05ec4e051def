/*
 * Binds only the state's description text into the description view of the widest layout. setState
 * and invalidateAll set dirty bits and request a rebind; executeBindings clears the bits and
 * writes the text when either bit is set.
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

public class UpsaleDescriptionLayoutBindingW1160dpImpl extends UpsaleDescriptionLayoutBinding {
    /**
     * Starts with every bit set; bit 1 marks a new state and bit 2 a full invalidation.
     */
    public long mDirtyFlags = -1;

    public UpsaleDescriptionLayoutBindingW1160dpImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two views are mapped: slot 0 is the root frame and slot 1 the description text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private UpsaleDescriptionLayoutBindingW1160dpImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only the description view is kept; the frame in slot 0 just has its tag cleared below.
        super(dataBindingComponent, view, 0, (UiKitTextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.upsaleDescription.setTag(null);
        setRootTag(view);
        // Sets bit 2 so the description is written on the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing the flags under one lock keeps a concurrent setState from being
        // lost between passes.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UpsaleLandingState upsaleLandingState = this.mState;
        long stateDirty = mDirtyFlags & 3;
        String description = null;
        // A null state or a clean pass leaves description null; on a dirty pass with a null state,
        // null text is written to the view.
        if (stateDirty != 0 && upsaleLandingState != null) {
            description = upsaleLandingState.description;
        }
        if (stateDirty != 0) {
            TextViewBindingAdapter.setText(this.upsaleDescription, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a bind is still pending.
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 2 rather than adding to them.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public final void setState(UpsaleLandingState upsaleLandingState) {
        this.mState = upsaleLandingState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners hear of the change at once, while the text itself is written later in
        // executeBindings.
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.state is accepted; other ids return false without touching the binding, and a
        // value that is not an UpsaleLandingState makes the cast throw.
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
