/*
 * Binds a layout whose root view is itself the UiKitSlimPosterBlock, so there is no id table and
 * the mapped array has a single slot. Construction casts slot 0, clears its tag, sets the root tag
 * and invalidates. After that, invalidateAll sets the instance-locked mDirtyFlags word,
 * hasPendingBindings tests it, and executeBindings clears it without updating any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class TvChannelTvItemBindingImpl extends TvChannelTvItemBinding {

    public long mDirtyFlags = -1;

    public TvChannelTvItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private TvChannelTvItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (UiKitSlimPosterBlock) bindings[0]);
        // Clears the plain tag that mapBindings read while locating this view.
        this.posterBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
