/*
 * Binds the inner layout with a LinearLayout root and two included child bindings, mapped into
 * three slots with no views found by id. On construction it marks itself and both children dirty
 * and requests a rebind. Each later bind pass zeroes its flag and then executes myIviInclude
 * before profileIdVidInclude. Its pending check combines its own flag with both children's.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public final class MyIviFragmentInnerBindingLargeLandImpl extends MyIviFragmentInnerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Size 3 covers the root plus the two include slots, and must agree with the 3 passed to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"my_ivi_include", "profile_id_vid_include"},
            new int[] {1, 2},
            new int[] {ru.valvonex.client.appivi.R.layout.my_ivi_include,
                ru.valvonex.client.appivi.R.layout.profile_id_vid_include});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public MyIviFragmentInnerBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyIviFragmentInnerBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the my_ivi_include child and bindings[2] the profile_id_vid_include
        // child, as setIncludes assigned them.
        super(bindingComponent, root
            , (ru.valvonex.client.appivi.databinding.MyIviIncludeBinding) bindings[1]
            , (ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after super, so both child fields are set when invalidateAll reaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        myIviInclude.invalidateAll();
        profileIdVidInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myIviInclude.hasPendingBindings()) {
            return true;
        }
        if (profileIdVidInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and returns true for any id.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing first means an invalidateAll arriving during the child passes is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(myIviInclude);
        executeBindingsOn(profileIdVidInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
