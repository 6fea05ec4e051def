/*
 * Connects a BlockState to a block layout that has a title and a recycler list. Setting the state
 * sets flag 0x1, a full invalidation sets 0x2, and each requests a rebind. On the binding pass,
 * either bit makes the code read title and enableBlockScroll from the state and apply them to the
 * title view and to the list's scroll switch. The dirty flags are guarded by the instance lock.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.BlockState;

public class PagesNewContentBlockBindingImpl extends PagesNewContentBlockBinding {

    public PagesNewContentBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root LinearLayout, 1 is the title and 2 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PagesNewContentBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        // Dropping the view tags and then calling setRootTag leaves the root as the one tagged
        // view, pointing back to this binding.
        this.list.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The field initialiser has already run, so this overwrites all ones with 0x2 and
        // schedules the first pass.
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
    public final void setState(@Nullable BlockState State) {
        this.mState = State;
        synchronized(this) {
            // Uses OR so that a pending 0x2 from invalidateAll is not lost before the next pass.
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
            // The flags are copied and zeroed in one locked step, so bits set by another thread
            // after this point start a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.BlockState state = mState;
        boolean stateEnableBlockScroll = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null state gives a null title and false for scrolling; both are still applied
                // to the views.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views update together whenever either flag is set; for example, flags 0x1 give
            // 0x1 & 0x3 = 1, which is nonzero.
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
