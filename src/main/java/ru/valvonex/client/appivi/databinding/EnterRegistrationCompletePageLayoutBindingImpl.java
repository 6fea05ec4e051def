/*
 * Binds the registration-complete page: a root LinearLayout with an included button layout and no
 * views looked up by id. The constructor chain maps two slots, links the include, tags the root
 * and requests a first rebind. After that, each rebind only resets the dirty flag and runs the
 * include.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public final class EnterRegistrationCompletePageLayoutBindingImpl extends EnterRegistrationCompletePageLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"enter_page_button_include"},
            new int[] {1},
            new int[] {ru.valvonex.client.appivi.R.layout.enter_page_button_include});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    private final ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding enterPageButtonInclude;
    /**
     * All bits are set at creation, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EnterRegistrationCompletePageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EnterRegistrationCompletePageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.enterPageButtonInclude = (ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding) bindings[1];
        setContainedBinding(this.enterPageButtonInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, invalidates the include and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        enterPageButtonInclude.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations fold into one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Returns false for every id, because the layout declares no variables to accept.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll sets it with, before the
            // include is run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(enterPageButtonInclude);
    }

}
