/*
 * Binds a restore-password layout whose root LinearLayout holds one included layout, and ties that
 * included binding to this one. The include table places the child binding in slot 1 of the
 * mapBindings array, and setContainedBinding attaches it. invalidateAll, hasPendingBindings and
 * executeBindings first act on this binding's own dirty flag. Each then forwards to the included
 * binding, so the two rebind together.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;

public final class RestorePasswordPageLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No plain id'd views are looked up here; only the root and the include are mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final EnterPageButtonIncludeBinding enterPageButtonInclude;
    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    static {
        // Size 2 matches the two slots: the root at 0 and the include at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Inside the view at slot 0, the named layout is bound into slot 1 using the given layout
        // resource.
        sIncludes.setIncludes(0, new String[]{"enter_page_button_include"}, new int[]{1}, new int[]{R.layout.enter_page_button_include});
    }

    private RestorePasswordPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.enterPageButtonInclude = (EnterPageButtonIncludeBinding) bindings[1];
        // Makes the included binding route its rebind requests through this parent.
        setContainedBinding(this.enterPageButtonInclude);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Marks the included binding dirty as well before this binding schedules its own pass.
        this.enterPageButtonInclude.invalidateAll();
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flag under the lock first; the child is asked outside the
            // lock only when the own flag is clean.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.enterPageButtonInclude.hasPendingBindings();
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work after this binding's own flag is cleared.
        executeBindingsOn(this.enterPageButtonInclude);
    }

    public static RestorePasswordPageLayoutBinding bind(View view, DataBindingComponent component) {
        if ("layout/restore_password_page_layout_0".equals(view.getTag())) {
            return new RestorePasswordPageLayoutBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
