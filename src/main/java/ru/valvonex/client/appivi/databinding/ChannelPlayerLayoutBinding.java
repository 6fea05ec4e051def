/*
 * Data binding class for a ConstraintLayout screen that exposes a tab layout and a recycler view
 * as public fields. A static id table tells the mapper which array slot each view fills. After
 * mapping, the constructor marks the binding dirty and requests a rebind. executeBindings answers
 * that rebind by clearing the flag, since no variables or expressions exist.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("all")
public final class ChannelPlayerLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array. Slot 0 belongs to the
        // root, so categories lands in slot 1 and channel_list in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.categories, 1);
        sViewsWithIds.put(R.id.channel_list, 2);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.tabs.UiKitTabLayout categories;
    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView channelList;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ChannelPlayerLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two ids in the table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.categories = (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[1];
        this.channelList = (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the two id-mapped views are left as they are.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mark everything dirty and schedule the first binding
        synchronized (this) {
            // Uses a single bit as the dirty marker; requestRebind below schedules the pass that
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, because nothing is bound to the two
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one flag bit again, then schedules the rebind that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
