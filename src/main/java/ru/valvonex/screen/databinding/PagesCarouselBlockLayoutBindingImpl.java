/*
 * Binds a BlockState to the carousel layout, whose root is a UiKitGridLayout holding a title and a
 * list. setState and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and, if either is set, writes the state's title to the
 * title view. The list is only mapped by id and exposed to callers; nothing from the state is
 * applied to it here.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesCarouselBlockLayoutBindingImpl extends PagesCarouselBlockLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list has no bound expression, so it is located by its id into index 2; index 1 is
        // the title and 0 the root grid.
        sViewsWithIds.put(R.id.list, 2);
    }

    public PagesCarouselBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super call and the tag reset
    private PagesCarouselBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (UiKitRecyclerView) bindings[2]
              , (UiKitTextView) bindings[1]
        );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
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
        // The flag and the property notification come before the rebind request, so the scheduled
        // pass sees bit 0x1.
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
            // Snapshot and clear happen together under the lock, so a setState arriving during the
            // pass sets 0x1 again and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence stateTitle = null;
        BlockState state = mState;

        // Either bit triggers the update: a fresh instance holds 0x2, so the first pass runs even
        // with no state and sets the title to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // read state.title
                stateTitle = state.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }

    /**
     * All bits until the constructor's invalidateAll replaces them with 0x2; 0x1 means the state
     * changed.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
