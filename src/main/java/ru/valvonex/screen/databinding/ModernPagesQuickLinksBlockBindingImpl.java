/*
 * Binds a BlockState to a single scrollable list, where the list's scroll switch follows the
 * state's enableBlockScroll flag. setState or setVariable stores the state, sets a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the lock, then
 * pushes the flag to the list. Bit 0x1 marks a new state and bit 0x2 marks a full refresh.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModernPagesQuickLinksBlockBindingImpl extends ModernPagesQuickLinksBlockBinding {

    /**
     * The root view is the only mapped view, so mapBindings is asked for one slot and slot 0 holds
     * the recycler list.
     */
    public ModernPagesQuickLinksBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ModernPagesQuickLinksBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[0]
            );
        // Clears the layout tag that mapBindings used to find the view.
        this.list.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the list even before any state is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of adding to them, because 0x2 alone already
                // passes the 0x3 mask in executeBindings.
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

    /**
     * The field is written outside the lock and only the dirty bit is set inside it, so
     * executeBindings reads whichever state was stored last.
     */
    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 62 is the same id that setVariable matches, so observers of that property hear about the
        // change.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns false because the super constructor was given zero local fields, so no observed
     * field can report a change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a setState that arrives during the pass
            // sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        boolean stateEnableBlockScroll = false;
        ru.valvonex.models.screen.state.BlockState state = mState;

        // Either bit triggers the write: after only setState the flags are 0x1, and 0x1 & 0x3 = 1,
        // which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state the flag stays false, so the list is set not to scroll.
                if (state != null) {
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.list.setCanScroll(stateEnableBlockScroll);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
