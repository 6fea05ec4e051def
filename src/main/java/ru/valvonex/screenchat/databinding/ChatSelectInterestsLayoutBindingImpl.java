/*
 * Binds the interests layout's three recycler views, located by view id, and declares no data
 * variables. Because of this, a rebind only resets the dirty mask and never touches the lists.
 * mapBindings fills a four-slot array: the root grid layout takes slot 0 and list1 to list3 take
 * slots 1 to 3.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class ChatSelectInterestsLayoutBindingImpl extends ChatSelectInterestsLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id points to its array slot. Slot 0 belongs to the root, so mapBindings is
        // asked for one more slot than there are lists.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list1, 1);
        sViewsWithIds.put(R.id.list2, 2);
        sViewsWithIds.put(R.id.list3, 3);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatSelectInterestsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ChatSelectInterestsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRecyclerView) bindings[1]
            , (UiKitRecyclerView) bindings[2]
            , (UiKitRecyclerView) bindings[3]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x1 and schedules a rebind, which only clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any id is reported as set even though this layout stores no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the mask is all that is needed to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
