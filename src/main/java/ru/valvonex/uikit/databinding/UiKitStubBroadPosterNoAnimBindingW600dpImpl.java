/*
 * Binds a wide layout of five UiKitSimpleStub views and three Guidelines in a ConstraintLayout,
 * and passes them to the superclass as typed references. It has no variables or observed fields.
 * The constructor marks the binding dirty and requests a rebind, hasPendingBindings reports the
 * flag, and executeBindings only clears it.
 */
package ru.valvonex.uikit.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.R;

public final class UiKitStubBroadPosterNoAnimBindingW600dpImpl extends UiKitStubBroadPosterNoAnimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. The stubs take slots 1 to 5 and the guidelines 6 to 8,
     * leaving slot 0 for the root.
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

    public UiKitStubBroadPosterNoAnimBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for nine slots so that index 8, the highest one used, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UiKitStubBroadPosterNoAnimBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the table's index. For example, R.id.stub_3 was mapped to 3, so
        // bindings[3] becomes the third UiKitSimpleStub argument, and guideline_5 at 8 becomes the
        // last Guideline.
        super(bindingComponent, root
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[1]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[2]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[3]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[4]
            , (ru.valvonex.uikit.UiKitSimpleStub) bindings[5]
            );
        // Slot 0 is cast to ConstraintLayout, and its plain tag is cleared before the root is
        // tagged with this binding.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every reference is assigned, so the scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, and setting it replaces the initial
                // all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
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
        // There are no expressions to evaluate, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
