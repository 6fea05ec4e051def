/*
 * Binds a FrameLayout root plus tabs, pager and two grids, and does real view work when it
 * rebinds. mapBindings fills a five-slot array from the id table. The constructor casts the slots,
 * tags the root and calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings
 * then copies and clears the flags under the lock. If bit 0x1 was set, it adds status-bar top
 * padding to the root.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.screenpreviewer.R;

public final class PreviewerScreenLayoutBindingImpl extends PreviewerScreenLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: tabs 1, pager 2, test_grid 3, test_even_grid 4, which is why pager (slot 2) is
        // passed before tabs (slot 1) below.
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.test_grid, 3);
        sViewsWithIds.put(R.id.test_even_grid, 4);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public PreviewerScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PreviewerScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[2]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitGridLayout) bindings[4]
            , (ru.valvonex.uikit.UiKitGridLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock and acted on outside it, so an
        // invalidation that arrives mid-pass sets the bit again for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag and is set after construction, so the first pass applies the
        // padding to the root with an extra amount of 0f; a pass that finds the flags already 0
        // does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
