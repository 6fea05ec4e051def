/*
 * Gives typed access to a coordinator-rooted screen made of an app bar, toolbar and recycler view,
 * found once in the constructor by mapping the view tree through the sViewsWithIds table. No
 * variables or observed fields exist, so the binding only tracks a dirty flag: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FaqFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.questions_recycler_view, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.RecyclerView questionsRecyclerView;
    public final android.support.v7.widget.Toolbar toolBar;

    public FaqFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root at 0 and the three ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root view's tag once mapping is done; setRootTag below then ties this binding
        // to root.
        this.rootLayout.setTag(null);
        this.questionsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variables are declared, so any id is accepted, its value is ignored and true is
            // returned.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
