/*
 * Binds a StorageRecyclerState to the storage selection screen. setState stores the state and
 * marks bit 0, invalidateAll marks bit 1, and each requests a rebind. executeBindings takes and
 * clears the flags under the lock. It pads the app bar below the status bar only when bit 1 is
 * set, and it passes the state's items to the recycler view when either bit is set.
 */
package ru.valvonex.screentargetstorageselection.databinding;

import ru.valvonex.screentargetstorageselection.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.StorageItemState;
import ru.valvonex.models.screen.state.StorageRecyclerState;
import ru.valvonex.screentargetstorageselection.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class TargetStorageSelectionScreenLayoutBindingImpl extends TargetStorageSelectionScreenLayoutBinding {

    /**
     * Only the toolbar is found by id, in slot 3. The coordinator, app bar and recycler in slots 0
     * to 2 come from their layout tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public TargetStorageSelectionScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the coordinator root, the app bar, the recycler view and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TargetStorageSelectionScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (UiKitRecyclerView) bindings[2]
            , (UiKitToolbar) bindings[3]
            );
        this.appBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerStorages.setTag(null);
        setRootTag(root);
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
    public final void setState(@Nullable StorageRecyclerState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0 is ORed in so that any pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        StorageItemState[] stateItems = null;
        StorageRecyclerState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, stateItems stays null and setItems receives null.
                if (state != null) {
                    // read state.items
                    stateItems = state.items;
                }
        }
        // The padding is applied only on a full rebind, such as the first one after construction,
        // so later setState calls do not add it again.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167842));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setState the flags are 0x1, so the items are rebound but the
            // padding step above is skipped.
            RecyclerBindings.setItems(this.recyclerStorages, stateItems);
        }
    }
    // bit 0: state changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            // Any other variable id returns false and leaves the state unchanged.
            setState((StorageRecyclerState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
