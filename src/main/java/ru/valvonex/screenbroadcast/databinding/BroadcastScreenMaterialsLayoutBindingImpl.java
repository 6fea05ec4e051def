/*
 * Implements the materials binding for a layout with no variables. The constructor maps a two-slot
 * array, passes the recycler from slot 1 to the base class, clears the root grid layout's tag and
 * schedules a bind. executeBindings only clears the dirty flags, and onFieldChange and setVariable
 * always return false, so hasPendingBindings is true only between an invalidation and the next
 * pass.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenbroadcast.R;

public class BroadcastScreenMaterialsLayoutBindingImpl extends BroadcastScreenMaterialsLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id materials_recycler goes to slot 1 and becomes materialsRecycler; slot 0
        // is the root grid layout.
        sViewsWithIds.put(R.id.materials_recycler, 1);
    }

    public BroadcastScreenMaterialsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private BroadcastScreenMaterialsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, since the layout observes no objects.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            );
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x1, which keeps hasPendingBindings true until
                // the next executeBindings call.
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
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
