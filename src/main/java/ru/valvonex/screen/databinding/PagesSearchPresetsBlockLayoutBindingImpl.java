/*
 * Binds a preset block whose root is a UiKitGridLayout, putting the BlockState title into the
 * title view and exposing the list view to callers. setState flags bit 0x1 and invalidateAll sets
 * bit 0x2, each requesting a rebind, after which executeBindings takes the flags and writes the
 * title.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesSearchPresetsBlockLayoutBindingImpl extends PagesSearchPresetsBlockLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The list has an id but no binding expression, so this table tells mapBindings to put it
        // in slot 2, after the root in slot 0 and the title in slot 1; the count of 3 passed below
        // must cover every slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
    public long mDirtyFlags = -1L;

    public PagesSearchPresetsBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
            , null, sViewsWithIds));
    }

    private PagesSearchPresetsBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRecyclerView) bindings[2]
            , (UiKitTextView) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        // Clears the layout tag that the mapping step used to find this view.
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Flags are read and reset in one locked step, so a setState arriving while the views are
        // written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.CharSequence stateTitle = null;
        BlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The library text adapter skips the write when the new title matches the current
            // text; a null state gives a null title and clears the view.
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
}
