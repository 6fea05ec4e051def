/*
 * Binds a UiKitAspectRatioLayout root that holds one UiKitStub and hands it to the superclass as
 * stub1. The binding keeps no variables. The constructor marks it dirty and requests a rebind,
 * hasPendingBindings reports the flag, and executeBindings clears it.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.R;

public final class UiKitStubPromoBindingImpl extends UiKitStubPromoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.stub_1 is mapped to slot 1, after the root at 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stub_1, 1);
    }
    private final ru.valvonex.uikit.UiKitAspectRatioLayout mboundView0;

    public UiKitStubPromoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots cover the root and stub_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UiKitStubPromoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1], the view with id stub_1, becomes stub1 in the superclass.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitStub) bindings[1]
            );
        // Slot 0 is cast to UiKitAspectRatioLayout, and its plain tag is cleared.
        this.mboundView0 = (ru.valvonex.uikit.UiKitAspectRatioLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating last, after all fields are assigned, queues the first pass on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locks the binding so the write cannot interleave with a read in hasPendingBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Resets the flag, and no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
