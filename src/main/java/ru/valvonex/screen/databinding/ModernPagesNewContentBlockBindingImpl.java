/*
 * Binds a BlockState to the content block's title and list. setState stores the state, ORs dirty
 * bit 0x1, notifies property 62 and requests a rebind; executeBindings then reads the title and
 * enableBlockScroll flag and writes them to the views. invalidateAll sets bit 0x2 to force the
 * first pass. mDirtyFlags is the shared state between these calls and is always read or written
 * under the instance lock.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ModernPagesNewContentBlockBindingImpl extends ModernPagesNewContentBlockBinding  {

    public long mDirtyFlags = -1L;

    public ModernPagesNewContentBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the title and 2 the list; the private
        // constructor casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ModernPagesNewContentBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        // Clearing the tags on all three mapped views leaves only the root tag, which setRootTag
        // then sets.
        this.list.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the invalidate bit 0x2, and the next pass still
                // runs because its mask covers it.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending invalidate bit; for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the state property
        notifyPropertyChanged(62);
        // Rebinding is scheduled after the notification, so observers of property 62 see the new
        // mState before the views change.
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A variable passed under id 62 must be a BlockState or null; any other type fails the
        // cast.
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a concurrent setState
            // cannot be cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        // Defaults to false, so a null state turns scrolling off for the list.
        boolean stateEnableBlockScroll = false;
        ru.valvonex.models.screen.state.BlockState state = mState;

        // Any dirty bit triggers the read; for example, flags 0x2 after invalidateAll gives 0x2 &
        // 0x3, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, the title stays null and scroll stays false.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.list.setCanScroll(stateEnableBlockScroll);
            // Uses the library's text adapter, so a null title clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
