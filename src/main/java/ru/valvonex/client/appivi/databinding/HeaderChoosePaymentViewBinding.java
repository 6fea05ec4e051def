/*
 * Wraps a layout whose only view is a ChoosePaymentHeader at the root, exposed as
 * browseTitleGroup. A one-slot mapBindings pass finds it, and the other methods only set and clear
 * the pending-rebind flag.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.tv.redesign.ui.fragment.billing.ChoosePaymentHeader;

public final class HeaderChoosePaymentViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view besides the root is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ChoosePaymentHeader browseTitleGroup;

    // runtime
    private long mDirtyFlags = -1;

    public HeaderChoosePaymentViewBinding(final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        // Size 1 holds just the root at slot 0, which is also the one public field.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.browseTitleGroup = (ChoosePaymentHeader) bindings[0];
        // Here the root view is also the field, so its plain tag is cleared on browseTitleGroup
        // itself.
        this.browseTitleGroup.setTag(null);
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
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
