/*
 * Binds the channels tab-page layout, whose only view is the recycler, with no data expressions.
 * The dirty mask only tracks a pending bind: invalidateAll in the constructor sets 0x1, and
 * executeBindings clears it. After that pass, hasPendingBindings reports false.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class TvChannelsTabPageLayoutBindingImpl extends TvChannelsTabPageLayoutBinding  {

    public TvChannelsTabPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot with no id table, so slot 0 is the layout's root, which the cast below
        // takes as the UiKitRecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private TvChannelsTabPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRecyclerView) bindings[0]
            );
        // Clears the root's tag after lookup; setRootTag then stores this binding on that root
        // view.
        this.tvChannelsRecyclerView.setTag(null);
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
        // Clearing the mask is the entire pass, since no view depends on data. It must still run
        // so the bit set by invalidateAll does not stay pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
