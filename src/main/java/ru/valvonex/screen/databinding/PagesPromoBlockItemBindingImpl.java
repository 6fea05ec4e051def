/*
 * Binds a BlockState to a promo block layout whose only bound view is an AutoScrollRecyclerView,
 * turning the state's enableBlockScroll into a setCanScroll call on the list. setState and
 * invalidateAll only mark dirty bits and request a rebind. executeBindings later reads and clears
 * those bits under the object lock and pushes the value to the list.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;

public class PagesPromoBlockItemBindingImpl extends PagesPromoBlockItemBinding  {

    /**
     * Bit 0x1 means a new state and bit 0x2 means a full refresh; the constructor's call to
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public PagesPromoBlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root FrameLayout and index 1 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private PagesPromoBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.AutoScrollRecyclerView) bindings[1]
            );
        this.list.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one lock, so a setState that arrives during a pass
            // sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.BlockState State = mState;
        final boolean viewModelEnableBlockScroll = ((State != null) ? State.enableBlockScroll : false);

        // Right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the list gets
        // setCanScroll(false) even before any state is set.
        if ((dirtyFlags & 0x3L) != 0) {

                list.setCanScroll(viewModelEnableBlockScroll);
        }
    }

}
