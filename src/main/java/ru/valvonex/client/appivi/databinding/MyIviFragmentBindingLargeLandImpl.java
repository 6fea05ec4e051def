/*
 * Binds a profile screen layout holding one included inner layout, with the same ten slots as
 * MyIviFragmentBindingLargeImpl. Construction maps the root view into those slots, passes typed
 * views up, and marks itself dirty. A bind pass clears this object's flag and then pushes the pass
 * into myIviFragmentInner. That child is also invalidated and checked for pending work together
 * with this one.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public final class MyIviFragmentBindingLargeLandImpl extends MyIviFragmentBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Slot 0 is the root, slot 1 the inner include, and slots 2 to 9 the views keyed by id
        // below: ten in all.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"my_ivi_fragment_inner"},
            new int[] {1},
            new int[] {ru.valvonex.client.appivi.R.layout.my_ivi_fragment_inner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.profile_info_container, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.background, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.tool_bar, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.profile_icon_background, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.profile_icon_char, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.profile_icon_image, 7);
        // This id comes from ru.valvonex.client.R, unlike the other entries.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 8);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.login, 9);
    }
    /**
     * -1L has every bit set, so the binding already reads as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    public MyIviFragmentBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyIviFragmentBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[9]
            , (ru.valvonex.client.appivi.databinding.MyIviFragmentInnerBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks pending work; only executeBindings resets it to zero.
                mDirtyFlags = 0x2L;
        }
        myIviFragmentInner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This object's flag is read under the lock and the child is asked outside it, so a
            // dirty inner binding alone still yields true.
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
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and returns true for any id.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(myIviFragmentInner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
