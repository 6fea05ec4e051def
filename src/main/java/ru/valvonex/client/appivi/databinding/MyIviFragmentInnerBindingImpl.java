/*
 * Binds the inner layout: a LinearLayout root with two included layouts and no id-mapped views.
 * Construction maps three slots, passes both child bindings to the parent class, and invalidates
 * itself and both children. A bind pass clears this binding's flag and then runs myIviInclude and
 * profileIdVidInclude in that order. hasPendingBindings is true if this binding or either child is
 * dirty.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public final class MyIviFragmentInnerBindingImpl extends MyIviFragmentInnerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Three slots: 0 is the root, and 1 and 2 are the two includes named below, matched by
        // position with their layout ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"my_ivi_include", "profile_id_vid_include"},
            new int[] {1, 2},
            new int[] {ru.valvonex.client.appivi.R.layout.my_ivi_include,
                ru.valvonex.client.appivi.R.layout.profile_id_vid_include});
        // No views are looked up by id, so the include entries alone fill slots 1 and 2.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public MyIviFragmentInnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyIviFragmentInnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.client.appivi.databinding.MyIviIncludeBinding) bindings[1]
            , (ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks pending work; the children are then invalidated too, so
                // one call dirties the whole tree.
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
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing first keeps an invalidateAll made during the child passes from being lost.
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
