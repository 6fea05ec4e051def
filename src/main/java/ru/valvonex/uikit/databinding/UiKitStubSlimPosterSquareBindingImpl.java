/*
 * Binds the square slim-poster stub layout, whose root is a ConstraintLayout. A static table
 * assigns each id'd view a slot in the bindings array, and the public constructor fills that array
 * from the root view. The private constructor then casts each slot into the matching field of the
 * parent class. With no variables, executeBindings only clears the dirty flag.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.UiKitSimpleStub;

public final class UiKitStubSlimPosterSquareBindingImpl extends UiKitStubSlimPosterSquareBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given a fixed slot from 1 to 6, because slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uiKitAspectRatioLayout, 1);
        sViewsWithIds.put(R.id.stub_1, 2);
        sViewsWithIds.put(R.id.stub_2, 3);
        sViewsWithIds.put(R.id.stub_3, 4);
        sViewsWithIds.put(R.id.guideline_2, 5);
        sViewsWithIds.put(R.id.guideline_3, 6);
    }
    private final ConstraintLayout mboundView0;

    public UiKitStubSlimPosterSquareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root plus the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UiKitStubSlimPosterSquareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, guideline2 comes first but is read from slot 5.
        super(bindingComponent, root
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (UiKitSimpleStub) bindings[2]
            , (UiKitSimpleStub) bindings[3]
            , (UiKitSimpleStub) bindings[4]
            , (UiKitAspectRatioLayout) bindings[1]
            );
        // The root has no id, so it is read from slot 0 and its tag is cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough when the layout has no variables.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
