/*
 * Binds the password entry page: the root LinearLayout, an included enter-page button layout, the
 * password field and the restore-password container. bind checks the root's layout tag, and the
 * constructor resolves the views through mapBindings into a four-slot array. invalidateAll,
 * hasPendingBindings and executeBindings keep this binding's dirty flag in step with the included
 * child binding. The page holds no variables or expressions of its own, so a rebind only clears
 * its flag and forwards to the child.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;
import ru.valvonex.tools.view.CustomFontEditText;

public final class EnterPasswordPageLayoutBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the view in slot 0 holds one include, whose binding object goes into
     * slot 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CustomFontEditText enterPasswordEditText;
    public final LinearLayout restorePasswordButton;

    private final EnterPageButtonIncludeBinding mboundView0;
    private final LinearLayout mboundView01;

    /**
     * Starts with all bits set, so work is pending from the start; the constructor's invalidateAll
     * sets it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"enter_page_button_include"}, new int[]{1}, new int[]{ru.valvonex.client.R.layout.enter_page_button_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_wrapper, 2);
        sViewsWithIds.put(2131362684, 3);
    }

    private EnterPasswordPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the included child binding, and slots 2 and 3 the views keyed
        // in sViewsWithIds. The count of 4 must be at least the highest slot plus one, or
        // mapBindings has no room for them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.enterPasswordEditText = (CustomFontEditText) bindings[2];
        this.mboundView0 = (EnterPageButtonIncludeBinding) bindings[1];
        // Registers the child so that rebinds and lifecycle changes on this binding also reach the
        // included layout.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the lookup tag left on the root container once mapBindings has resolved it.
        this.mboundView01.setTag(null);
        this.restorePasswordButton = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The child is invalidated as well, so a full rebind also refreshes the included button
        // layout.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's own flag clear, any pending work in the child still counts as
        // pending here.
        return this.mboundView0.hasPendingBindings();
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // No expressions are bound on this page, so the only work is running the child's pending
        // bindings.
        executeBindingsOn(this.mboundView0);
    }

    public static EnterPasswordPageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from the expected layout carries this tag; any other tag, including
        // null, makes bind throw.
        if ("layout/enter_password_page_layout_0".equals(view.getTag())) {
            return new EnterPasswordPageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
