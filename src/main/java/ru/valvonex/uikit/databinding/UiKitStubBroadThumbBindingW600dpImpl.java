/*
 * Binds a wide layout of four UiKitStub views and two Guidelines in a ConstraintLayout and exposes
 * them to the superclass. The binding keeps no variables. Construction marks it dirty and requests
 * a rebind, and executeBindings just resets the flag so hasPendingBindings turns false.
 */
package ru.valvonex.uikit.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.R;

public final class UiKitStubBroadThumbBindingW600dpImpl extends UiKitStubBroadThumbBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the stubs and 5 to 6 the guidelines, while slot 0 stays for the root.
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

    public UiKitStubBroadThumbBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UiKitStubBroadThumbBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.guideline_4 maps to 6, so bindings[6] is the second Guideline, and
        // stub_4 at 4 is the last UiKitStub.
        super(bindingComponent, root
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            , (ru.valvonex.uikit.UiKitStub) bindings[1]
            , (ru.valvonex.uikit.UiKitStub) bindings[2]
            , (ru.valvonex.uikit.UiKitStub) bindings[3]
            , (ru.valvonex.uikit.UiKitStub) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, then invalidates so the first pass gets scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locks the binding so flag writes here and in executeBindings do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A binding counts as pending until executeBindings sets the flag to zero.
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
        // The pass has no view updates and only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
