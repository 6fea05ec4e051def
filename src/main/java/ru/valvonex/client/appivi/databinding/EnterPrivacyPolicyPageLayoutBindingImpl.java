/*
 * Binds the privacy-policy page, whose only bound parts are its root LinearLayout and an included
 * button layout. Construction maps two slots, links the include, tags the root with this binding
 * and marks it dirty. Rebinding just clears the flag and runs the include's bindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public final class EnterPrivacyPolicyPageLayoutBindingImpl extends EnterPrivacyPolicyPageLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the include's binding at 1, placed inside the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"enter_page_button_include"},
            new int[] {1},
            new int[] {ru.valvonex.client.appivi.R.layout.enter_page_button_include});
        // No views are looked up by id, so the base class receives no view arguments.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    private final ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding enterPageButtonInclude;
    private long mDirtyFlags = -1L;

    public EnterPrivacyPolicyPageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EnterPrivacyPolicyPageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.enterPageButtonInclude = (ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding) bindings[1];
        // Linking the include lets its own rebind requests go through this binding.
        setContainedBinding(this.enterPageButtonInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        enterPageButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, even when this binding's own
        // flag is clear.
        if (enterPageButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(enterPageButtonInclude);
    }

}
