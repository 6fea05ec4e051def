/*
 * Binds a layout whose root is a UiKitMoreTile under the UikitDropdownItemStubBinding base type,
 * so it can be handed out wherever that base binding is expected; like the other bindings here, it
 * has no variables and tracks only a dirty mask.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.R;
import ru.valvonex.uikit.databinding.UikitDropdownItemStubBinding;
import ru.valvonex.uikit.poster.UiKitMoreTile;

public final class UikitItemShowAllNoExtraBindingImpl extends UikitDropdownItemStubBinding{
    public UikitItemShowAllNoExtraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapped root is passed to the base constructor and then read back through the
        // inherited stub field, cast to UiKitMoreTile, to clear its layout tag.
        super(bindingComponent, root, (UiKitMoreTile) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((UiKitMoreTile) stub).setTag(null);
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
