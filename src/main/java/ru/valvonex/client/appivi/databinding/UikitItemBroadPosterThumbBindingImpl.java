/*
 * Concrete binding for the thumb layout: the constructor maps one view, hands it to the base as
 * posterBlock, registers itself on the root and marks itself dirty; since setVariable stores
 * nothing, executeBindings only resets the mask.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.R;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public final class UikitItemBroadPosterThumbBindingImpl extends UikitItemBroadPosterThumbBinding{
    public UikitItemBroadPosterThumbBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (UiKitBroadPosterBlock) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clearing the tag removes the marker the layout used to find this view during mapping.
        posterBlock.setTag(null);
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
            // Any non-zero mask, such as the 1 set by invalidateAll, counts as pending until
            // executeBindings runs.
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
