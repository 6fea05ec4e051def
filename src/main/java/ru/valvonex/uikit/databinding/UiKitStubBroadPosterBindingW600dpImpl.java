/*
 * Binds a wide layout that holds five UiKitStub views and three Guidelines in a ConstraintLayout,
 * and hands each one to the superclass as a typed reference. The binding has no variables or
 * observed fields, so its dirty flag only records whether the first pass has run: the constructor
 * sets it and requests a rebind, and executeBindings clears it.
 */
package ru.valvonex.uikit.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.R;

public final class UiKitStubBroadPosterBindingW600dpImpl extends UiKitStubBroadPosterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root layout, so the ids use 1 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stub_1, 1);
        sViewsWithIds.put(R.id.stub_2, 2);
        sViewsWithIds.put(R.id.stub_3, 3);
        sViewsWithIds.put(R.id.stub_4, 4);
        sViewsWithIds.put(R.id.stub_5, 5);
        sViewsWithIds.put(R.id.guideline_3, 6);
        sViewsWithIds.put(R.id.guideline_4, 7);
        sViewsWithIds.put(R.id.guideline_5, 8);
    }
    private final android.support.constraint.ConstraintLayout mboundView0;

    public UiKitStubBroadPosterBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots are requested, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UiKitStubBroadPosterBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the indices set above. For example, R.id.guideline_3 was put at 6, so
        // bindings[6] is the first Guideline argument, and R.id.stub_1 at 1 is the first
        // UiKitStub.
        super(bindingComponent, root
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (ru.valvonex.uikit.UiKitStub) bindings[1]
            , (ru.valvonex.uikit.UiKitStub) bindings[2]
            , (ru.valvonex.uikit.UiKitStub) bindings[3]
            , (ru.valvonex.uikit.UiKitStub) bindings[4]
            , (ru.valvonex.uikit.UiKitStub) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding before the first invalidation schedules a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // All three methods that touch mDirtyFlags lock the binding itself, so a rebind and a
        // caller never see a half-updated flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones value, counts as pending.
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
        // Nothing is written to views, so the pass only clears the flag that hasPendingBindings
        // reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
