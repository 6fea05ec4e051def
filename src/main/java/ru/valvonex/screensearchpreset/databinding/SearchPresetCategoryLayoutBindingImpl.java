/*
 * Feeds a CategoryState's poster items into the layout's recycler list. setState stores the state,
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the flags, and when either
 * the state bit or the full-rebind bit 0x2 is set, it hands state.items to
 * RecyclerBindings.setItems.
 */
package ru.valvonex.screensearchpreset.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.models.screen.state.CategoryState;
import ru.valvonex.client.screens.state.SlimPosterBlockState;
import ru.valvonex.screensearchpreset.BR;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class SearchPresetCategoryLayoutBindingImpl extends SearchPresetCategoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; the grid root at slot 0 and the poster list at slot 1 are both
        // found through tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final UiKitGridLayout mboundView0;
    // state variables
    private long mDirtyFlags = -1L;

    public SearchPresetCategoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchPresetCategoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (UiKitRecyclerView) bindings[1]
            );
        this.mboundView0 = (UiKitGridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.posters.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The mask 0x3 in executeBindings includes it, so the
                // first pass pushes the items even if setState was never called.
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
    public void setState(@Nullable CategoryState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setState during the pass queue another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        CategoryState state = mState;
        // state.items
        SlimPosterBlockState[] stateItems = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null state passes null items to the list binding.
                if (state != null) {
                    // read state.items
                    stateItems = state.items;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindings.setItems(this.posters, stateItems);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted. A value of another type fails the cast with
        // ClassCastException, and other ids return false.
        if (BR.state == variableId) {
            setState((CategoryState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
