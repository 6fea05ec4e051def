/*
 * Creates the page layout binding, whose only view is the recycler at slot 0 of a one-slot array;
 * no ids map is needed because that view is found by its tag. mDirtyFlags starts with every bit
 * set, and the constructor narrows it to bit 1 through invalidateAll. executeBindings only clears
 * the flags because no view has a binding expression, so hasPendingBindings is true only until the
 * first pass.
 */
package ru.valvonex.screenperson.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PersonScreenPageLayoutBindingImpl extends PersonScreenPageLayoutBinding {

    public long mDirtyFlags = -1L;

    public PersonScreenPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private PersonScreenPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitRecyclerView) bindings[0]);
        this.rvVideoPerson.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
