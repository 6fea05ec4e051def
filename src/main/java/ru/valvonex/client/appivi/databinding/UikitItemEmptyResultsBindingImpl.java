/*
 * Binds the empty-results layout, mapping two views by index and then tracking only a dirty mask,
 * since it has no variables.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.R;
import ru.valvonex.uikit.UiKitTextView;

public final class UikitItemEmptyResultsBindingImpl extends UikitItemEmptyResultsBinding{
    /**
     * Maps view ids to slots in the array mapBindings returns: R.id.emptyViewText goes to slot 1,
     * leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyViewText, 1);
    }

    public UikitItemEmptyResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The size 2 must cover the highest slot used; here slot 0 is the RelativeLayout root and
        // slot 1 the UiKitTextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        final UiKitTextView emptyViewText = (UiKitTextView) bindings[1];
        final RelativeLayout emptyViewRoot = (RelativeLayout) bindings[0];
        emptyViewRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
