/*
 * Concrete binding for the payment option row: it maps the root UiKitPaymentOption into
 * paymentOptionView, tags the root with itself, and marks itself dirty so a rebind is requested
 * right away.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.R;
import ru.valvonex.uikit.UiKitPaymentOption;

public final class UikitItemPaymentOptionBindingImpl extends UikitItemPaymentOptionBinding{
    public UikitItemPaymentOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (UiKitPaymentOption) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        paymentOptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting the mask to 1 rather than 0 is what makes hasPendingBindings return true
            // until the next executeBindings.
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
        // There are no variables or expressions, so executing only clears the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
