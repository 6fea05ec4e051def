/*
 * Binds a quality item layout whose root is itself the UiKitPlainControlButton. mapBindings is
 * given no id table and a size of 1, so only slot 0, the root, is filled and passed to
 * ItemValvoroQualityBinding. The binding then tags the root and marks itself dirty; the
 * lock-guarded mDirtyFlags is set by invalidateAll and cleared by executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPlainControlButton;

public class ItemValvoroQualityBindingImpl extends ItemValvoroQualityBinding {

    public ItemValvoroQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemValvoroQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitPlainControlButton) bindings[0]
            );
        // The button is the root, so its tag is cleared through the field rather than through a
        // separate cast of bindings[0].
        plainControlButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
