/*
 * Binds a profile screen layout that wraps one included inner layout. Construction walks the root
 * view once into a ten-slot array, casts the slots to typed views for the parent class, and marks
 * itself dirty. With no variables and no observed fields, a bind pass here only clears the dirty
 * flag and then runs the included binding's pass. invalidateAll and hasPendingBindings likewise
 * cover this object first and myIviFragmentInner second.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public final class MyIviFragmentBindingLargeImpl extends MyIviFragmentBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Ten slots: 0 is the root, 1 the included inner layout, and 2 to 9 the id-mapped views
        // below; this count must equal the size passed to mapBindings.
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
        // This id comes from ru.valvonex.client.R, not from the appivi R class used by the other
        // entries.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 8);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.login, 9);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    public MyIviFragmentBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyIviFragmentBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the id table assigned, e.g. bindings[3] is the view with id
        // background; a view of another type in that slot throws ClassCastException.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after super so myIviFragmentInner is already set when invalidateAll reaches it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing before the child pass means an invalidateAll that lands during that pass
            // sets the flag again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(myIviFragmentInner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so any change report returns false and causes no rebind.
        return false;
    }
}
