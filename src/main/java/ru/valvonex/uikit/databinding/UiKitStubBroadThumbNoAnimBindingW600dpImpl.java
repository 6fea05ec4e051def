/*
 * Binds a wide layout of four UiKitSimpleStub views and two Guidelines in a ConstraintLayout, and
 * passes them to the superclass as typed references. The dirty flag is its only state: the
 * constructor sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.R;

public final class UiKitStubBroadThumbNoAnimBindingW600dpImpl extends UiKitStubBroadThumbNoAnimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: stubs in slots 1 to 4 and guidelines in 5 to 6, with slot 0 reserved for
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stub_1, 1);
        sViewsWithIds.put(R.id.stub_2, 2);
        sViewsWithIds.put(R.id.stub_3, 3);
        sViewsWithIds.put(R.id.stub_4, 4);
        sViewsWithIds.put(R.id.guideline_3, 5);
        sViewsWithIds.put(R.id.guideline_4, 6);
    }
    private final android.support.constraint.ConstraintLayout mboundView0;

    public UiKitStubBroadThumbNoAnimBindingW600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, one past the highest index 6 in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UiKitStubBroadThumbNoAnimBindingW600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.guideline_3 was mapped to 5, so bindings[5] is the first Guideline
        // argument, and R.id.stub_1 at 1 is the first UiKitSimpleStub.
        super(bindingComponent, root
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[1]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[2]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[3]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, then invalidates so a first pass is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Takes the binding's lock, the same one that guards the flag in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value and 0x1 both count as pending.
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
        // With nothing to bind, the pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
