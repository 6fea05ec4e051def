/*
 * Binds the inner layout the same way as MyIviFragmentInnerBindingImpl, with three slots: the
 * LinearLayout root and two included child bindings. Its invalidate, pending check and bind pass
 * each handle this object first, then myIviInclude and profileIdVidInclude. It keeps no variables
 * and watches no fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public final class MyIviFragmentInnerBindingLargeImpl extends MyIviFragmentInnerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"my_ivi_include", "profile_id_vid_include"},
            new int[] {1, 2},
            new int[] {ru.valvonex.client.appivi.R.layout.my_ivi_include,
                ru.valvonex.client.appivi.R.layout.profile_id_vid_include});
        sViewsWithIds = null;
    }
    /**
     * Starts as -1L, every bit set, so a new binding reports pending work at once.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public MyIviFragmentInnerBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings builds the slot array inside the this(...) arguments, since Java allows no
        // statement ahead of that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyIviFragmentInnerBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.client.appivi.databinding.MyIviIncludeBinding) bindings[1]
            , (ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to find the root; setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Children are asked outside the lock, so a dirty child alone makes this return true.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(myIviInclude);
        executeBindingsOn(profileIdVidInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report returns false.
        return false;
    }
}
