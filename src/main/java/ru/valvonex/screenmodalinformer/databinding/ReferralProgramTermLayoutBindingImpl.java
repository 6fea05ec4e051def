/*
 * Binds one ReferralProgramTermState to a single UiKitIconedText by setting its title. setState
 * stores the state, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2 for a full
 * refresh. executeBindings clears the bits under the lock and, if either was set, copies
 * state.title into the view, or null when state is null.
 */
package ru.valvonex.screenmodalinformer.databinding;

import ru.valvonex.screenmodalinformer.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReferralProgramTermLayoutBindingImpl extends ReferralProgramTermLayoutBinding {

    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView1;

    public ReferralProgramTermLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots, the root FrameLayout and the iconed text, with no id map, so both views
        // are located by mapBindings' own lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ReferralProgramTermLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The only child the binding keeps; the root's tag is cleared but the root view itself is
        // not stored.
        this.mboundView1 = (ru.valvonex.uikit.UiKitIconedText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 0x2, so the first pass sets the title.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.ReferralProgramTermState State) {
        this.mState = State;
        synchronized(this) {
            // The state is stored before the bit is marked, so a rebind that is already scheduled
            // sees the new value.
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
        // Taking and clearing the bits together means a concurrent setState is not lost: it sets
        // new bits and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.ReferralProgramTermState state = mState;
        java.lang.String stateTitle = null;

        // Mask 0x3 covers both a state change and a full refresh; for example, after
        // setState(null) the title is cleared to null.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read state.title
                    stateTitle = (state) != null ? state.title : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTitle(stateTitle);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.ReferralProgramTermState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
