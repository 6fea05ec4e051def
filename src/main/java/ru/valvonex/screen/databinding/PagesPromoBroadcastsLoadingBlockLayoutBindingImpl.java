/*
 * Applies one fixed adjustment to the broadcasts loading layout, giving the stub a status bar top
 * margin through ViewBindings.addStatusBarTopMarginWithExtra. There is no state to bind, so the
 * only dirty bit is 0x1, which invalidateAll sets. executeBindings applies the margin whenever
 * that bit is set and clears it in the same pass.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagesPromoBroadcastsLoadingBlockLayoutBindingImpl extends PagesPromoBroadcastsLoadingBlockLayoutBinding  {

    public long mDirtyFlags = -1L;

    public PagesPromoBroadcastsLoadingBlockLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the container root at index 0 and the stub at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private PagesPromoBroadcastsLoadingBlockLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitBlankBroadcastPromoSlide) bindings[1]
            );
        this.container.setTag(null);
        this.stub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit; the constructor's call here makes the first pass apply the margin.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one lock means a later invalidateAll sets the bit again and
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

                ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(stub, 0.0);
        }
    }

}
