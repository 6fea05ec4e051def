/*
 * Gives typed access to the coordinator root, app bar, toolbar and recycler of a see-also screen,
 * filled once from the mapBindings array in the constructor. The three child views are matched by
 * id into slots 1 to 3, and the root sits in slot 0, where it is found by tag. Because nothing is
 * bound to expressions, invalidateAll, hasPendingBindings and executeBindings together only set,
 * test and clear one dirty bit under the binding's lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MaterialFilmSerialCardSeeAlsoLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 gets no id entry; the root CoordinatorLayout is located by its tag.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.recycler_view_see_also, 3);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.support.design.widget.CoordinatorLayout layout;
    public final android.support.v7.widget.RecyclerView recyclerViewSeeAlso;
    public final android.support.v7.widget.Toolbar toolBar;

    public MaterialFilmSerialCardSeeAlsoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot index of 4 or more would fall outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.layout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The tag is cleared only on the tag-found root; setRootTag afterwards puts this binding
        // on the root view.
        this.layout.setTag(null);
        this.recyclerViewSeeAlso = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag reads and writes both take the binding's monitor, so the value set here is
                // the one seen by hasPendingBindings on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The variable id is ignored, and true comes back for every call.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The views are left untouched; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never trigger a rebind.
        return false;
    }
}
