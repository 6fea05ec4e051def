/*
 * Binds a plain-text block layout that consists of one recycler list and declares no variables, so
 * executeBindings has nothing to apply and only clears the pending flag.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PlainTextBlockLayoutBindingImpl extends PlainTextBlockLayoutBinding  {

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1, so the
     * binding reads as pending from the start.
     */
    public long mDirtyFlags = -1L;

    public PlainTextBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PlainTextBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitRecyclerView) bindings[0]);
        // The list is the root itself, index 0 of the single-slot bindings array; clearing its
        // marker tag comes before setRootTag stores this binding on it.
        this.list.setTag(null);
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
