/*
 * Binds a block layout made of a title text view and a scrolling list to a BlockState. setState
 * stores the state and sets flag 0x1, and invalidateAll sets flag 0x2; both then ask for a rebind.
 * executeBindings takes a snapshot of the flags under the lock and reads title and
 * enableBlockScroll from the state. It then pushes the title to the text view and the scroll
 * switch to the list. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.BlockState;

public class PagesModernUnfinishedBlockV2BindingImpl extends PagesModernUnfinishedBlockV2Binding {

    public PagesModernUnfinishedBlockV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: slot 0 is the root LinearLayout, slot 1 the title and
        // slot 2 the list, and the private constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PagesModernUnfinishedBlockV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        // Clearing the tags that mapBindings matched on, then tagging the root with this binding,
        // lets the root view be traced back to this binding object.
        this.list.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This runs after the field initialisers, so mDirtyFlags goes from all ones to 0x2, and
        // the first pass binds either defaults or whatever state has been set by then.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them; 0x2 on its own still
                // passes the 0x3 mask in executeBindings, so everything rebinds.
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
    public final void setState(@Nullable BlockState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending invalidation bit. notifyPropertyChanged informs listeners with
            // the same id that setVariable accepts, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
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
            // Clearing the flags before reading mState means a setState that runs during this pass
            // sets fresh bits and gets a later pass of its own.
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.BlockState state = mState;
        boolean stateEnableBlockScroll = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state the title binds as null and setCanScroll receives false.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.list.setCanScroll(stateEnableBlockScroll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
