/*
 * Builds the typed MyIviFragmentBinding view for a RelativeLayout root that holds one included
 * inner-fragment binding and eight id-mapped views. Its code matches MyIviFragmentBindingLargeImpl
 * line for line. mapBindings fills ten slots, and the private constructor hands them to the parent
 * by position before marking everything dirty. Invalidation, the pending check and execution each
 * act on this binding's own mDirtyFlags first and then on myIviFragmentInner.
 */
package ru.valvonex.client.databinding;

import android.view.View;

import com.facebook.R;

public final class MyIviFragmentBindingLargeLandImpl extends MyIviFragmentBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // The single include's binding goes to slot 1, matching the cast of bindings[1] to
        // MyIviFragmentInnerBinding in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"my_ivi_fragment_inner"},
            new int[] {1},
            new int[] {R.layout.my_ivi_fragment_inner});
        // Changing a slot number in this table also requires changing the cast that reads that
        // slot, because the two are linked only by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_info_container, 2);
        sViewsWithIds.put(2131361883, 3);
        sViewsWithIds.put(2131362899, 4);
        sViewsWithIds.put(R.id.profile_icon_background, 5);
        sViewsWithIds.put(R.id.profile_icon_char, 6);
        sViewsWithIds.put(R.id.profile_icon_image, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.login, 9);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2;
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.RelativeLayout mboundView0;

    public MyIviFragmentBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyIviFragmentBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[9]
            , (ru.valvonex.client.databinding.MyIviFragmentInnerBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root layout's tag is reset to null, and setRootTag then stores this binding on root
        // so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated before the single requestRebind, so one pass refreshes
        // both levels.
        myIviFragmentInner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myIviFragmentInner.hasPendingBindings()) {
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
        // The only work in a pass is running the nested binding's pending bindings.
        executeBindingsOn(myIviFragmentInner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }
}
