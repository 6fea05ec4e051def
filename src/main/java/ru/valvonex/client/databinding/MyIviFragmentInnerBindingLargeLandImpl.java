/*
 * Drives two nested bindings under a LinearLayout root through the MyIviFragmentInnerBinding
 * parent. Its code matches the other two MyIviFragmentInnerBinding variants apart from the class
 * name. mapBindings fills three slots with the root and the two included bindings. After that,
 * every operation touches this binding's own mDirtyFlags under the lock and then both children,
 * with myIviInclude handled before profileIdVidInclude.
 */
package ru.valvonex.client.databinding;

import android.view.View;
import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding;

public final class MyIviFragmentInnerBindingLargeLandImpl extends MyIviFragmentInnerBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes hang off slot 0, the root, and occupy slots 1 and 2, so the total of three
        // passed to mapBindings covers every slot.
        sIncludes.setIncludes(0, 
            new String[] {"my_ivi_include", "profile_id_vid_include"},
            new int[] {1, 2},
            new int[] {R.layout.my_ivi_include, R.layout.profile_id_vid_include});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout mboundView0;

    public MyIviFragmentInnerBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyIviFragmentInnerBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.client.databinding.MyIviIncludeBinding) bindings[1]
            , (ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is reset to null, and setRootTag then stores this binding on root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single 0x4 bit is the only flag used; the nested bindings track their own
                // dirty state.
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
        // Pending work anywhere in the nested tree makes this binding report pending as well.
        if (myIviInclude.hasPendingBindings()) {
            return true;
        }
        if (profileIdVidInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // dirty flag
            mDirtyFlags = 0x0L;
        }
        // A pass consists only of executing the two nested bindings, in the same order used for
        // invalidation.
        executeBindingsOn(myIviInclude);
        executeBindingsOn(profileIdVidInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this always returns false.
        return false;
    }
}
