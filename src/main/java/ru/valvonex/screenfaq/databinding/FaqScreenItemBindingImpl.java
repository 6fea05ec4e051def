/*
 * Binds a FaqDetailState to a single UiKitGrowPlank root. setState stores the state and marks bit
 * 0x1, invalidateAll marks bit 0x2, and both schedule a rebind. When either bit is set,
 * executeBindings copies state.detail.header into the plank's caption. mDirtyFlags is read and
 * cleared under the object's lock, so setters and binding passes can interleave safely.
 */
package ru.valvonex.screenfaq.databinding;

import ru.valvonex.screenfaq.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.faq.FaqInfoDetail;
import ru.valvonex.models.screen.state.FaqDetailState;
import ru.valvonex.uikit.UiKitGrowPlank;

public class FaqScreenItemBindingImpl extends FaqScreenItemBinding {

    /**
     * Bit 0x1 means the state variable changed; bit 0x2 means a full refresh was requested.
     */
    public long mDirtyFlags;
    public final UiKitGrowPlank mboundView0;

    public FaqScreenItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps one binding slot, index 0, and that slot is the root plank.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FaqScreenItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // This all-ones value does not last: invalidateAll at the end of the constructor assigns
        // 0x2 over it.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (UiKitGrowPlank) bindings[0];
        // Clears the view's tag once the view has been captured into mboundView0.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setState(FaqDetailState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields, so field change callbacks never request a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setState call made during
            // binding marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        FaqDetailState state = mState;
        java.lang.String stateDetailHeader = null;
        FaqInfoDetail stateDetail = null;

        // Mask 0x3 covers both the state bit and the full-refresh bit. A null state or a null
        // detail leaves the header null, so the caption is then set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.detail
                    stateDetail = state.detail;
                }


                if (stateDetail != null) {
                    // read state.detail.header
                    stateDetailHeader = stateDetail.header;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setCaption(stateDetailHeader);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.state; any other id is ignored and reported as not set. The
        // value is cast, so an object of another type throws ClassCastException, while null is
        // accepted.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((FaqDetailState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
