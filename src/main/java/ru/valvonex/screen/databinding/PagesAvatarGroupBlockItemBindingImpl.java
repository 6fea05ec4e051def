/*
 * Binds a BlockState to a block layout whose root LinearLayout holds a title text view and a list.
 * Setting the state or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock. If either bit is set,
 * it copies the state's title and enableBlockScroll value onto the views. A null state sets the
 * title to null and passes false to setCanScroll.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesAvatarGroupBlockItemBindingImpl extends PagesAvatarGroupBlockItemBinding {

    /**
     * Bit 0x1 marks a new state and 0x2 a full invalidation; the start value of -1 (all bits set)
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public PagesAvatarGroupBlockItemBindingImpl(
        @Nullable
        DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        // Three slots are mapped: index 0 is the root LinearLayout, 1 the title and 2 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once and shared between the super call and the tag reset
    private PagesAvatarGroupBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (UiKitRecyclerView) bindings[2]
              , (UiKitTextView) bindings[1]
        );
        this.list.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // With no state set yet, the first pass shows a null title and calls setCanScroll(false)
        // on the list.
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
            setState((BlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable BlockState State) {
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
            mDirtyFlags = 0;
        }
        java.lang.CharSequence stateTitle = null;
        boolean stateEnableBlockScroll = false;
        BlockState state = mState;

        // Mask 0x3 matches either bit: after the constructor (0x2) and one setState (0x1) the
        // snapshot is 0x3, so the fields are read and pushed; a snapshot of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // read state.title
                stateTitle = state.title;
                // read state.enableBlockScroll
                stateEnableBlockScroll = state.enableBlockScroll;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.list.setCanScroll(stateEnableBlockScroll);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
}
