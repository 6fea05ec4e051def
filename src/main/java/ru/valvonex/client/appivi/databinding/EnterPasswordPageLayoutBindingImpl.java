/*
 * Binds the password-entry page: a root LinearLayout that holds an included button layout, plus an
 * edit text and a restore-password view found by id. The public constructor maps the inflated tree
 * into a four-slot array. The private constructor casts those slots into the base-class fields and
 * the included binding, then schedules a first rebind. With no variables or observable fields,
 * each rebind only clears the dirty flag and runs the included binding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public final class EnterPasswordPageLayoutBindingImpl extends EnterPasswordPageLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included button binding, and 2 and 3 the id views. The
        // first argument 0 places the include inside the root view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"enter_page_button_include"},
            new int[] {1},
            new int[] {ru.valvonex.client.appivi.R.layout.enter_page_button_include});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot, so mapBindings stores the edit text at 2 and the
        // restore-password view at 3.
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.enter_password_edit_text, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.restore_password_button, 3);
    }
    private final android.widget.LinearLayout rootLayout;
    private final ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding enterPageButtonInclude;
    /**
     * -1 sets every bit; the invalidateAll call in the constructor narrows it to the single bit
     * 0x1 that this binding uses.
     */
    private long mDirtyFlags = -1L;

    public EnterPasswordPageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EnterPasswordPageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.CustomFontEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.enterPageButtonInclude = (ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding) bindings[1];
        setContainedBinding(this.enterPageButtonInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
