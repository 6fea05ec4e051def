/*
 * Binds a FrameLayout that holds one UiKitSimpleStub and exposes it through the superclass field.
 * There are no variables or observed fields. The constructor sets the dirty flag and requests a
 * rebind, hasPendingBindings reports the flag, and executeBindings clears it without updating any
 * view.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.R;

public final class UiKitStubNotificationNoAnimBindingImpl extends UiKitStubNotificationNoAnimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.stub goes to slot 1, and slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stub, 1);
    }
    private final android.widget.FrameLayout mboundView0;

    public UiKitStubNotificationNoAnimBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UiKitStubNotificationNoAnimBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view found under R.id.stub is passed to the superclass, which stores it as the stub
        // field.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, then invalidates so the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locks the binding, the same lock that the flag's reader and clearer take.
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
        // Clearing the flag is the whole pass here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
